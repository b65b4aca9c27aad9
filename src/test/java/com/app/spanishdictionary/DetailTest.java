/*
 * Robolectric tests of the word detail screen, each opening Spn_DetailActivity with a
 * "selectedword" extra against the word database as the splash leaves it. They check the title and
 * explanation shown, the sentence list and its links to further detail screens, speech, the
 * favourite toggle stored in the database, sharing and closing.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.database.WordDatabase;
import com.app.spanishdictionary.spn_act.Spn_DetailActivity;
import com.translate.englishtospanishdictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private WordDatabase database;

    /**
     * Runs before each test, so the database file is in place before any screen looks up a word.
     */
    @Before
    public void placeDatabase() {
        database = AppRun.database();
    }

    private Spn_DetailActivity open(String word) {
        return AppRun.start(Spn_DetailActivity.class, new Intent().putExtra("selectedword", word));
    }

    private static String text(Spn_DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Reads the flag back from the database rather than the screen, so it proves the toggle was
     * stored.
     */
    private static boolean isFavourite(WordDatabase database, String word) {
        return database.getFavorites().stream().anyMatch(w -> w.getWord().equals(word));
    }

    @Test
    public void showsTheWordItsExplanationAndSentences() {
        Spn_DetailActivity detail = open("House");
        // The lookup for "House" lands on the entry "house", and the explanation shows as the
        // pronunciation, a line break and the translation.
        assertEquals("house", text(detail, R.id.eng_title));
        assertEquals("/haus/ \ncasa", text(detail, R.id.hindi_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_relative).getVisibility());
        RecyclerView sentences = detail.findViewById(R.id.detail_recyclerview);
        assertEquals(2, sentences.getAdapter().getItemCount());
        View row = sentences.findViewHolderForAdapterPosition(0).itemView;
        // Tapping a sentence row starts another detail screen whose word is that row's first
        // meaning text.
        row.performClick();
        Intent tapped = AppRun.nextStarted(detail);
        assertEquals(Spn_DetailActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(((TextView) row.findViewById(R.id.item_detail_meaning_first)).getText().toString(), tapped.getStringExtra("selectedword"));

        String plain;
        // Any word with an empty explanation will do; its screen must hide the card.
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT engWords FROM engWords WHERE engExplanations = '' LIMIT 1", null)) {
            c.moveToFirst();
            plain = c.getString(0);
        }
        assertEquals(View.GONE, open(plain).findViewById(R.id.card_relative).getVisibility());

        // An unknown word still opens the screen with some stored word as its title, which the
        // database finds under that name.
        String shown = text(open("no such word"), R.id.eng_title);
        assertEquals(shown, database.findWord(shown).getWord());
    }

    @Test
    public void speaksTheWordAndTheMarkedPart() {
        Spn_DetailActivity detail = open("dog");
        detail.findViewById(R.id.word_img).performClick();
        assertEquals("dog", AppRun.spoken());
        detail.findViewById(R.id.explain_img).performClick();
        // explain_img speaks only the translation "perro", not the whole explanation.
        assertEquals("perro", AppRun.spoken());
    }

    @Test
    public void favouriteControlsSwapAndStoreTheFlag() {
        Spn_DetailActivity detail = open("dog");
        View mark = detail.findViewById(R.id.fav_image_0);
        View unmark = detail.findViewById(R.id.fav_image_1);
        assertEquals(View.VISIBLE, mark.getVisibility());

        mark.performClick();
        assertEquals(View.GONE, mark.getVisibility());
        assertEquals(View.VISIBLE, unmark.getVisibility());
        assertEquals("Favourited Successfully", AppRun.snackbar(detail));
        assertTrue(isFavourite(database, "dog"));
        // A fresh screen for the same word starts with the unmark control shown, so the flag
        // outlived the first screen.
        assertEquals(View.VISIBLE, open("dog").findViewById(R.id.fav_image_1).getVisibility());

        unmark.performClick();
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals("Remove From Favourite", AppRun.snackbar(detail));
        assertFalse(isFavourite(database, "dog"));
    }

    @Test
    public void sharesTheWordAndBackCloses() {
        Spn_DetailActivity detail = open("dog");
        detail.findViewById(R.id.share_detailed_words).performClick();
        // The share starts a chooser; the text sits in the send intent it carries as EXTRA_INTENT.
        Intent send = AppRun.nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("dog :: /dɔg/ \nperro \n"));

        detail.findViewById(R.id.back_image).performClick();
        assertTrue(detail.isFinishing());
    }
}
