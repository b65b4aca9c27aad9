/*
 * Shows the favourites screen by placing a new FavouriteFragment, built with two empty arguments,
 * into the frameholder container of its layout.
 */
package com.app.spanishdictionary.spn_act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.spanishdictionary.detail.FavouriteFragment;
import com.translate.englishtospanishdictionary.R;

public final class GujFavoriteActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the transaction below looks up the frameholder
        // container inside it.
        setContentView(R.layout.activity_ban_favorite);
        // The transaction stays off the back stack, so one back press closes the activity.
        this.getSupportFragmentManager().beginTransaction()
            .replace(R.id.frameholder, FavouriteFragment.FACTORY.newInstance("",""))
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit();
    }
}
