/*
 * Immutable triple that ties a word id to an English sentence and its translation, all set once
 * through the constructor. Equality and hashing compare all three strings, nulls included.
 */
package com.app.spanishdictionary.model;

import kotlin.jvm.internal.Intrinsics;

public final class SentenceEntry {
    private final String english;
    private final String translate;
    /**
     * Has no getter, so it is read only by equals, hashCode and toString; two sentences with the
     * same text but different ids are unequal.
     */
    private final String wordId;

    public SentenceEntry(String wordId, String english, String translate) {
        this.wordId = wordId;
        this.english = english;
        this.translate = translate;
    }

    public final String getEnglish() {
        return this.english;
    }

    public final String getTranslate() {
        return this.translate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SentenceEntry)) {
                return false;
            }
            SentenceEntry sentenceEntry = (SentenceEntry) obj;
            if (!Intrinsics.areEqual(this.wordId, sentenceEntry.wordId) || !Intrinsics.areEqual(this.english, sentenceEntry.english) || !Intrinsics.areEqual(this.translate, sentenceEntry.translate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String wordId = this.wordId;
        int i = 0;
        // Each step multiplies the running total by 31 before adding the next field, so field
        // order matters; with all three fields null the result is 0.
        int hashCode = (wordId != null ? wordId.hashCode() : 0) * 31;
        String english = this.english;
        int hashCode2 = (hashCode + (english != null ? english.hashCode() : 0)) * 31;
        String translate = this.translate;
        if (translate != null) {
            i = translate.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SentenseClass(wordId=");
        builder.append(this.wordId);
        builder.append(", english=");
        builder.append(this.english);
        builder.append(", translate=");
        builder.append(this.translate);
        builder.append(")");
        return builder.toString();
    }
}
