/*
 * Immutable row for one dictionary word holding its id, the word, an explanation, an example
 * sentence and a favourite flag, all passed to the constructor and exposed by getters.
 * FavouriteFragment shows lists of these through its adapter. Equality and hashing cover all five
 * fields, with nulls allowed.
 */
package com.app.spanishdictionary.model;

import kotlin.jvm.internal.Intrinsics;

public final class WordEntry {
    private final String explanation;
    private final String expSentence;
    /**
     * The favourite flag is kept as a String, not a boolean, so callers compare it as text; it
     * takes part in equals, so the same word with a different flag value is a different entry.
     */
    private final String isFav;
    private final String word;
    private final String wordId;

    public WordEntry(String wordId, String word, String explanation, String expSentence, String isFav) {
        this.wordId = wordId;
        this.word = word;
        this.explanation = explanation;
        this.expSentence = expSentence;
        this.isFav = isFav;
    }

    public final String getWordId() {
        return this.wordId;
    }

    public final String getWord() {
        return this.word;
    }

    public final String getExplanation() {
        return this.explanation;
    }

    public final String getExpSentence() {
        return this.expSentence;
    }

    public final String getIsFav() {
        return this.isFav;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WordEntry)) {
                return false;
            }
            WordEntry wordEntry = (WordEntry) obj;
            // Short-circuit chain: the first differing field, checked in id, word, explanation,
            // sentence, flag order, ends the comparison with false.
            if (!Intrinsics.areEqual(this.wordId, wordEntry.wordId) || !Intrinsics.areEqual(this.word, wordEntry.word) || !Intrinsics.areEqual(this.explanation, wordEntry.explanation) || !Intrinsics.areEqual(this.expSentence, wordEntry.expSentence) || !Intrinsics.areEqual(this.isFav, wordEntry.isFav)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String wordId = this.wordId;
        int i = 0;
        // Same factor-31 fold as the other model classes, here over five fields; when every field
        // is null each step adds 0 and the result is 0.
        int hashCode = (wordId != null ? wordId.hashCode() : 0) * 31;
        String word = this.word;
        int hashCode2 = (hashCode + (word != null ? word.hashCode() : 0)) * 31;
        String explanation = this.explanation;
        int hashCode3 = (hashCode2 + (explanation != null ? explanation.hashCode() : 0)) * 31;
        String expSentence = this.expSentence;
        int hashCode4 = (hashCode3 + (expSentence != null ? expSentence.hashCode() : 0)) * 31;
        String isFav = this.isFav;
        if (isFav != null) {
            i = isFav.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DataClass(wordId=");
        builder.append(this.wordId);
        builder.append(", word=");
        builder.append(this.word);
        builder.append(", explanation=");
        builder.append(this.explanation);
        builder.append(", expSentence=");
        builder.append(this.expSentence);
        builder.append(", isFav=");
        builder.append(this.isFav);
        builder.append(")");
        return builder.toString();
    }
}
