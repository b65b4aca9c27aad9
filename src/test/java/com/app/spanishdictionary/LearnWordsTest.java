/*
 * Exercises the flashcard screen against the database AppRun provides. Each test opens the
 * activity with a "selection" extra, reads the deck from its swipablecard adapter, and reads the
 * card drawn on top of the InfiniteCardView. The like and dislike buttons move a counter through
 * the six-card deck. frontWord lets the card animation finish before it reads which card is on
 * top.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.spanishdictionary.adapter.CardAdapter;
import com.app.spanishdictionary.customads.AppPrefs;
import com.app.spanishdictionary.customads.CustomAds;
import com.app.spanishdictionary.database.WordDatabase;
import com.app.spanishdictionary.spn_act.Spn_LearnWordsActivity;
import com.bakerj.infinitecards.InfiniteCardView;
import com.translate.englishtospanishdictionary.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnWordsTest {
    private WordDatabase database;

    @Before
    public void placeDatabase() {
        // Kept so tests can check the dealt cards against the stored words.
        database = AppRun.database();
    }

    /**
     * Each call starts a new activity, and the selection extra picks the deck language.
     */
    private Spn_LearnWordsActivity open(String selection) {
        return AppRun.start(Spn_LearnWordsActivity.class, new Intent().putExtra("selection", selection));
    }

    /** The word on the card drawn on top, once the card animation has ended. */
    private static String frontWord(Spn_LearnWordsActivity cards) {
        // Advances the main looper's clock by one second so the card animation can run to its end.
        // Before that, the top card may still be the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        InfiniteCardView stack = cards.findViewById(R.id.infinitecard);
        View front = stack.getChildAt(0);
        // The top card is the child with the greatest Z, not the last child. When two children
        // have equal Z, the earlier one wins because the comparison is strict.
        for (int i = 1; i < stack.getChildCount(); i++) {
            if (stack.getChildAt(i).getZ() > front.getZ()) {
                front = stack.getChildAt(i);
            }
        }
        return ((TextView) front.findViewById(R.id.card_word)).getText().toString();
    }

    @Test
    public void dealsSixEnglishOrSpanishCards() {
        Spn_LearnWordsActivity english = open("english");
        assertEquals(6, english.swipablecard.getCount());
        for (int i = 0; i < 6; i++) {
            // Each dealt card must equal the database record found by its own word.
            assertEquals(english.swipablecard.getItem(i), database.findWord(english.swipablecard.getItem(i).getWord()));
        }
        // The value "false" deals the Spanish deck, and its first card carries an empty example
        // sentence.
        Spn_LearnWordsActivity spanish = open("false");
        assertEquals(6, spanish.swipablecard.getCount());
        assertEquals("", spanish.swipablecard.getItem(0).getExpSentence());
    }

    @Test
    public void likeAndDislikeMoveThroughTheCardsAndWrap() throws Exception {
        Spn_LearnWordsActivity cards = open("english");
        CardAdapter deck = cards.swipablecard;
        assertEquals(deck.getItem(0).getWord(), frontWord(cards));
        AppRun.savePng(cards, "LearnWords");

        // Dislike steps back and wraps. From position 0 the counter becomes 5, so the sixth card
        // comes to the front, and a second dislike shows card 4.
        cards.findViewById(R.id.dislike_btn).performClick();
        assertEquals(5, cards.getCounter());
        assertEquals(deck.getItem(5).getWord(), frontWord(cards));
        cards.findViewById(R.id.dislike_btn).performClick();
        assertEquals(deck.getItem(4).getWord(), frontWord(cards));

        // Like steps forward and wraps the other way. From 4 it goes to 5, then 5 wraps to 0, and
        // one more like shows card 1.
        cards.findViewById(R.id.like_btn).performClick();
        cards.findViewById(R.id.like_btn).performClick();
        assertEquals(0, cards.getCounter());
        assertEquals(deck.getItem(0).getWord(), frontWord(cards));
        cards.findViewById(R.id.like_btn).performClick();
        assertEquals(deck.getItem(1).getWord(), frontWord(cards));
    }

    @Test
    public void reloadDealsAFreshSetBannerShowsAndBackCloses() throws Exception {
        AppRun.startServers();
        CustomAds.fetchAdConfig(RuntimeEnvironment.getApplication());
        // The banner is built from the stored sponsor config, so the activity opens only after
        // that config is saved as JSON text.
        AppRun.waitFor(() -> AppPrefs.getString(AppPrefs.sponsorValueKey).startsWith("{"));
        Spn_LearnWordsActivity cards = open("english");
        AppRun.waitFor(() -> ((android.view.ViewGroup) cards.findViewById(R.id.fbads_banner)).getChildCount() == 1);
        assertTrue(AppPrefs.getString(AppPrefs.sponsorValueKey).contains(
                ((TextView) cards.findViewById(R.id.fbads_banner).findViewById(R.id.app_title)).getText().toString()));

        // Reload replaces the adapter object instead of refilling it, and the new deck's first
        // card comes to the front.
        CardAdapter before = cards.swipablecard;
        cards.findViewById(R.id.reload_btn).performClick();
        assertNotSame(before, cards.swipablecard);
        assertEquals(cards.swipablecard.getItem(0).getWord(), frontWord(cards));

        cards.findViewById(R.id.back_image).performClick();
        assertTrue(cards.isFinishing());
    }
}
