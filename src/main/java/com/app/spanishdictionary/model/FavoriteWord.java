/*
 * Holds one favourite-word record that Gson fills from the st_id, st_names and st_fav keys; there
 * is no constructor or setter, so the fields are set only that way. Equality and hashing cover all
 * three fields, with nulls allowed.
 */
package com.app.spanishdictionary.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FavoriteWord {
    @SerializedName("st_id")
    private String wordId;
    @SerializedName("st_names")
    private String word;
    @SerializedName("st_fav")
    private int favourite;

    public final String getWordId() {
        return this.wordId;
    }

    public final String getWord() {
        return this.word;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FavoriteWord)) {
                return false;
            }
            FavoriteWord favoriteWord = (FavoriteWord) obj;
            if (!Intrinsics.areEqual(this.wordId, favoriteWord.wordId) || !Intrinsics.areEqual(this.word, favoriteWord.word) || this.favourite != favoriteWord.favourite) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String wordId = this.wordId;
        // Example: wordId and word both null with favourite 1 give (0 * 31 + 0) * 31 + 1 = 1.
        int hashCode = (wordId != null ? wordId.hashCode() : 0) * 31;
        String word = this.word;
        return ((hashCode + (word != null ? word.hashCode() : 0)) * 31) + this.favourite;
    }

    @Override
    public String toString() {
        return "A(id=" + this.wordId + ", stNames=" + this.word + ", stFav=" + this.favourite + ")";
    }
}
