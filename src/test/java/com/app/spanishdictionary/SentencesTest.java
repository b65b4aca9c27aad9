/*
 * Drives the sentence list screen after the sponsor config has been fetched and stored, reading
 * what the RecyclerView shows rather than what its adapter holds. Typing filters rows by their
 * English text, and the clear button empties the search and brings back a random set of ten.
 * Suggestion chips list the sentences that begin with their word, and the random button deals a
 * new adapter.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.customads.AppPrefs;
import com.app.spanishdictionary.customads.CustomAds;
import com.app.spanishdictionary.spn_act.Spn_SentensesActivity;
import com.translate.englishtospanishdictionary.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SentencesTest {
    private Spn_SentensesActivity sentences;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        AppRun.database();
        AppRun.startServers();
        CustomAds.fetchAdConfig(SpanishApplicationClass.Companion.getInstance());
        // The banner reads the stored config, so the screen starts only once that config is saved.
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).startsWith("{"));
        sentences = AppRun.start(Spn_SentensesActivity.class, new Intent());
        list = sentences.findViewById(R.id.sentenceRv);
    }

    /** The English text of each row shown. */
    private List<String> english() {
        // Under Robolectric, rows exist only after a measure and layout pass. The 5000-pixel
        // height lets every row attach, so the count taken is the count shown.
        list.measure(0, 0);
        list.layout(0, 0, 320, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.item_translate_exm)).getText().toString());
        }
        return rows;
    }

    @Test
    public void opensWithTenRandomPairsAndDealsAnother() {
        assertEquals(10, english().size());
        RecyclerView.Adapter<?> first = list.getAdapter();
        sentences.findViewById(R.id.random_img).performClick();
        assertNotSame(first, list.getAdapter());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Load Random Sentence Successfully !", AppRun.snackbar(sentences));
    }

    @Test
    public void typingSearchesTheEnglishTextAndClearingRestores() {
        EditText search = sentences.findViewById(R.id.searchSentenceEdt);
        View clear = sentences.findViewById(R.id.clear_edt);
        search.setText("water");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Only the two sentences containing "water" remain, in this order.
        assertEquals(List.of("I need a glass of water.", "The water is cold."), english());

        // Clearing empties the field, hides the clear button again and brings back ten rows.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(10, english().size());
    }

    @Test
    public void suggestionChipsListSentencesStartingWithTheWord() {
        RecyclerView chips = sentences.findViewById(R.id.horizontal_suggestion);
        chips.measure(0, 0);
        // A 5000-pixel width attaches the chips up to index 8, so that child can be read.
        chips.layout(0, 0, 5000, 100);
        assertEquals(12, chips.getAdapter().getItemCount());
        TextView whose = chips.getChildAt(8).findViewById(R.id.title_name);
        assertEquals("WHOSE", whose.getText().toString());
        // The chip shows its word in capitals, while the rows it lists are sentences that start
        // with "Whose".
        whose.performClick();
        assertEquals(List.of("Whose car is this?", "Whose house is that?"), english());
    }

    @Test
    public void bannerShowsAndBackCloses() {
        ViewGroup banner = sentences.findViewById(R.id.bannerAds);
        // The banner is filled asynchronously, so the test waits for its single child before
        // reading the title.
        AppRun.waitFor(() -> banner.getChildCount() == 1);
        assertTrue(AppPrefs.getString(AppPrefs.sponsorValueKey).contains(((TextView) banner.findViewById(R.id.app_title)).getText()));
        sentences.findViewById(R.id.back_image).performClick();
        assertTrue(sentences.isFinishing());
    }
}
