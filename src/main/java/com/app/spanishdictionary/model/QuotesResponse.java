/*
 * Wraps a JSON reply that Gson fills with a list of favourite words under key "a" and a list of
 * quotes under key "q". Two responses are equal when both lists are equal element by element,
 * using the element classes' own equals.
 */
package com.app.spanishdictionary.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class QuotesResponse {
    @SerializedName("a")
    private List<FavoriteWord> favourites;
    @SerializedName("q")
    private List<QuoteEntry> quotes;

    public final List<QuoteEntry> getQuotes() {
        return this.quotes;
    }

    public final List<FavoriteWord> getFavourites() {
        return this.favourites;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QuotesResponse)) {
                return false;
            }
            QuotesResponse quotesResponse = (QuotesResponse) obj;
            if (!Intrinsics.areEqual(this.quotes, quotesResponse.quotes) || !Intrinsics.areEqual(this.favourites, quotesResponse.favourites)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<QuoteEntry> quotes = this.quotes;
        int i = 0;
        // The hash is the quotes hash times 31 plus the favourites hash, the reverse of
        // declaration order; a null list counts as 0, so a response with both lists absent hashes
        // to 0.
        int hashCode = (quotes != null ? quotes.hashCode() : 0) * 31;
        List<FavoriteWord> favourites = this.favourites;
        if (favourites != null) {
            i = favourites.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Qoutes(q=");
        builder.append(this.quotes);
        builder.append(", a=");
        builder.append(this.favourites);
        builder.append(")");
        return builder.toString();
    }
}
