// Stand-in for the infinite-cards view library (not served): a card going back takes its new
// place in the drawing order half-way through.
package com.bakerj.infinitecards.b;

import com.bakerj.infinitecards.c_2;
import com.bakerj.infinitecards.d_2;

public class f implements d_2 {
    @Override
    public void a(c_2 card, float position, int bottom, int top, int size, int finalPos) {
        card.b = size - finalPos - (position < 0.5f ? 0.5f : 0f);
    }

    @Override
    public void b(c_2 card, float position, int bottom, int top, int size, int finalPos) {
    }
}
