// Stand-in for the infinite-cards view library (not served): one card, its view (a), its z-index
// (b) and its adapter position (c).
package com.bakerj.infinitecards;

import android.view.View;

public class c_2 {
    public final View a;
    public float b;
    public final int c;

    c_2(View view, int adapterPosition) {
        a = view;
        c = adapterPosition;
    }
}
