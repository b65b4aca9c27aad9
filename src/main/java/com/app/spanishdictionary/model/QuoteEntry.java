/*
 * Holds one quote record that Gson fills from the fav, st_quotes and st_id keys; there is no
 * constructor or setter. equals and hashCode use all three fields, and fav has no getter, so it is
 * read only there and in toString.
 */
package com.app.spanishdictionary.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QuoteEntry {
    @SerializedName("fav")
    private int favourite;
    @SerializedName("st_quotes")
    private String quotes;
    @SerializedName("st_id")
    private String wordId;

    public final String getWordId() {
        return this.wordId;
    }

    public final String getQuotes() {
        return this.quotes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QuoteEntry)) {
                return false;
            }
            QuoteEntry quoteEntry = (QuoteEntry) obj;
            if (!Intrinsics.areEqual(this.wordId, quoteEntry.wordId) || !Intrinsics.areEqual(this.quotes, quoteEntry.quotes) || this.favourite != quoteEntry.favourite) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String wordId = this.wordId;
        int i = 0;
        // Fields are folded in wordId, quotes, fav order with factor 31; for example, both strings
        // null and fav 2 give (0 * 31 + 0) * 31 + 2 = 2.
        int hashCode = (wordId != null ? wordId.hashCode() : 0) * 31;
        String quotes = this.quotes;
        if (quotes != null) {
            i = quotes.hashCode();
        }
        return ((hashCode + i) * 31) + this.favourite;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Q(stId=");
        builder.append(this.wordId);
        builder.append(", stQuotes=");
        builder.append(this.quotes);
        builder.append(", fav=");
        builder.append(this.favourite);
        builder.append(")");
        return builder.toString();
    }
}
