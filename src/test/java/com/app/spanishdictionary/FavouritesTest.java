/*
 * Robolectric tests of GujFavoriteActivity over the placed word database: an empty list shows only
 * the empty-text view, while favourites set directly with setFavorite are listed, open the detail
 * screen, and drop out of the list once cleared and the screen resumes.
 */
package com.app.spanishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.spanishdictionary.database.WordDatabase;
import com.app.spanishdictionary.spn_act.GujFavoriteActivity;
import com.translate.englishtospanishdictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private WordDatabase database;

    @Before
    public void placeDatabase() {
        database = AppRun.database();
    }

    /**
     * Relies on the freshly placed database having no favourites; one back press is enough to
     * finish.
     */
    @Test
    public void withNoFavouritesShowsTheEmptyTextAndOneBackPressCloses() {
        GujFavoriteActivity favourites = AppRun.start(GujFavoriteActivity.class, new Intent());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.no_words_txt).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.favRv).getVisibility());
        favourites.onBackPressed();
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void listsFavouritesOpensDetailRefreshesAndBackCloses() {
        String dog = database.findWord("dog").getWordId();
        // setFavorite takes the word's id with "1" to mark it, and "0", used below, to clear it.
        database.setFavorite(dog, "1");
        database.setFavorite(database.findWord("house").getWordId(), "1");
        ActivityController<GujFavoriteActivity> controller = Robolectric.buildActivity(GujFavoriteActivity.class).setup();
        GujFavoriteActivity favourites = controller.get();
        RecyclerView list = favourites.findViewById(R.id.favRv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list gives it child views, which getChildAt needs before a
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);

        View first = list.getChildAt(0);
        first.performClick();
        Intent detail = AppRun.nextStarted(favourites);
        assertEquals(((TextView) first.findViewById(R.id.item_home_first)).getText().toString(), detail.getStringExtra("selectedword"));

        database.setFavorite(dog, "0");
        // Pausing and resuming makes the screen read the favourites again, so clearing "dog"
        // leaves one row.
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());

        favourites.findViewById(R.id.back_image).performClick();
        assertTrue(favourites.isFinishing());
    }
}
