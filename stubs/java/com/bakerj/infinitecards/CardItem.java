// Stand-in for the infinite-cards view library (not served): one card, its view, its z-index and
// its adapter position.
package com.bakerj.infinitecards;

import android.view.View;

public class CardItem {
    public final View view;
    public float zIndex;
    public final int adapterIndex;

    CardItem(View view, int adapterPosition) {
        this.view = view;
        adapterIndex = adapterPosition;
    }
}
