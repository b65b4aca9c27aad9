/*
 * Robolectric tests of Spn_HomeActivity, started fresh for each test after the word database is
 * placed. They drive the search box and its results, the two random-word panels, the quote of the
 * day, the tiles that start other screens and store pages, and the back key, which clears a
 * non-empty search but otherwise shows the exit dialog with a sponsor ad.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.customads.AppPrefs;
import com.app.spanishdictionary.customads.CustomAds;
import com.app.spanishdictionary.database.WordDatabase;
import com.app.spanishdictionary.model.WordEntry;
import com.app.spanishdictionary.spn_act.GujFavoriteActivity;
import com.app.spanishdictionary.spn_act.Spn_DetailActivity;
import com.app.spanishdictionary.spn_act.Spn_HomeActivity;
import com.app.spanishdictionary.spn_act.Spn_LearnWordsActivity;
import com.app.spanishdictionary.spn_act.Spn_SentensesActivity;
import com.app.spanishdictionary.spn_act.Spn_TransActivity;
import com.translate.englishtospanishdictionary.R;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private WordDatabase database;
    private Spn_HomeActivity home;

    /**
     * The database is placed before the activity starts, since the home screen already shows
     * random words once started.
     */
    @Before
    public void openHome() {
        database = AppRun.database();
        home = AppRun.start(Spn_HomeActivity.class, new Intent());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    /**
     * Waits for the next activity home starts and gives its class name, for tiles whose intent
     * carries nothing else to check.
     */
    private String nextScreen() {
        return AppRun.nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void searchListsPrefixMatchesOpensDetailAndClears() {
        EditText search = home.findViewById(R.id.searchEdt);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, list.getVisibility());

        search.setText("ho");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_clear_img).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        // The list holds exactly what searchWords returns for the same prefix, and a row opens the
        // detail screen for the word in its first text view.
        assertEquals(database.searchWords("ho").size(), list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.item_home_first);
        assertTrue(first.getText().toString().startsWith("ho"));
        list.getChildAt(0).performClick();
        Intent detail = AppRun.nextStarted(home);
        assertEquals(Spn_DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getText().toString(), detail.getStringExtra("selectedword"));

        click(R.id.search_clear_img);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.search_clear_img).getVisibility());

        // With text in the box, back only clears the search and hides the list; back on an empty
        // box is covered by the exit dialog test.
        search.setText("dog");
        home.onBackPressed();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void randomWordsRefreshSpeakFavouriteAndOpenDetail() {
        assertChanges(() -> text(R.id.english_word), R.id.refresh_english_word);
        assertChanges(() -> text(R.id.hindi_word), R.id.refresh_hindi_word);

        String word = text(R.id.english_word);
        WordEntry entry = database.findWord(word);
        click(R.id.eng_hindi_txt);
        // Clicking the English panel's explanation speaks only the part extractWordBetweenTags
        // takes out, not the whole explanation.
        assertEquals(home.extractWordBetweenTags(entry.getExplanation()), AppRun.spoken());
        click(R.id.hindi_eng_txt);
        assertEquals(text(R.id.hindi_eng_txt), AppRun.spoken());

        click(R.id.fav_eng_hindi_fav_more_txt);
        assertEquals("Favourited Successfully", AppRun.snackbar(home));
        assertTrue(database.getFavorites().stream().anyMatch(w -> w.getWord().equals(word)));

        click(R.id.english_random_rl);
        assertEquals(word, AppRun.nextStarted(home).getStringExtra("selectedword"));
        click(R.id.hindi_random_word);
        // The Spanish panel passes the text of hindi_eng_txt, not that of hindi_word, as the word
        // for the detail screen.
        assertEquals(text(R.id.hindi_eng_txt), AppRun.nextStarted(home).getStringExtra("selectedword"));
    }

    /**
     * A refresh may pick the word already shown, so this clicks up to 30 times and fails only if
     * all 30 picks leave the text unchanged.
     */
    private void assertChanges(Supplier<String> shown, int refresh) {
        String before = shown.get();
        for (int i = 0; i < 30 && shown.get().equals(before); i++) {
            click(refresh);
        }
        assertNotEquals(before, shown.get());
    }

    @Test
    public void quoteOfTheDayCopiesAndShares() {
        // The quote arrives later through the main looper, so the test waits until the view has
        // text.
        AppRun.waitFor(() -> text(R.id.qoutes_txt).length() > 0);
        String quote = text(R.id.qoutes_txt);
        // The pattern asks for a quote in curly quotes, a space, a line break, a dash and an
        // author starting with a non-space character; (?s) lets .+ span line breaks inside the
        // quote.
        assertTrue(quote, quote.matches("(?s)“.+” \n-\\S.*"));

        click(R.id.copy_qoute);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(quote, AppRun.snackbar(home));

        click(R.id.share_img);
        Intent chooser = AppRun.nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text starts with the quote and a line break and may go on after it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(quote + "\n"));
    }

    @Test
    public void squaresOpenTheirScreensAndTheStore() {
        click(R.id.sqare_english);
        Intent english = AppRun.nextStarted(home);
        assertEquals(Spn_LearnWordsActivity.class.getName(), english.getComponent().getClassName());
        assertEquals("english", english.getStringExtra("selection"));
        click(R.id.sqare_hindi);
        // The Spanish tile passes selection "false" rather than a language name.
        assertEquals("false", AppRun.nextStarted(home).getStringExtra("selection"));
        click(R.id.online_square);
        assertEquals(Spn_TransActivity.class.getName(), nextScreen());
        click(R.id.sentense_square);
        assertEquals(Spn_SentensesActivity.class.getName(), nextScreen());
        click(R.id.fav_square);
        assertEquals(GujFavoriteActivity.class.getName(), nextScreen());

        click(R.id.share_square);
        Intent send = AppRun.nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        // The app share text starts with the app name, a line break and the app's store page
        // address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=com.translate.englishtospanishdictionary"));
        click(R.id.rate_square);
        assertEquals("https://play.google.com/store/apps/details?id=com.translate.englishtospanishdictionary",
                AppRun.nextStarted(home).getDataString());
        click(R.id.more_square);
        assertTrue(AppRun.nextStarted(home).getDataString().contains("store/apps/developer?id="));
    }

    @Test
    public void backOnEmptySearchShowsExitDialogWithSponsorAd() throws Exception {
        // startServers points the ad client at local servers; the wait ends once the fetched
        // sponsor config is stored as text starting with "{".
        AppRun.startServers();
        CustomAds.fetchAdConfig(home);
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).startsWith("{"));

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sponsor ad in the dialog shows only once loaded, so the test waits for its
        // container.
        AppRun.waitFor(() -> dialog.findViewById(R.id.exitadcontainer).getVisibility() == View.VISIBLE);
        TextView sponsor = dialog.findViewById(R.id.app_title);
        assertTrue(AppPrefs.getString(AppPrefs.sponsorValueKey).contains(sponsor.getText().toString()));

        // No dismisses the dialog and leaves home open, so a second back press shows a new dialog.
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.dialog_feedback).performClick();
        // Feedback opens the app's own store page, and yes then finishes home.
        assertTrue(AppRun.nextStarted(home).getDataString().endsWith("id=com.translate.englishtospanishdictionary"));
        second.findViewById(R.id.dialog_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
