// Stand-in for the infinite-cards view library (not served): sets a card's z-index (c_2.b) during
// an animation, the card with the highest one being drawn on top.
package com.bakerj.infinitecards;

public interface d_2 {
    void a(c_2 card, float position, int bottom, int top, int size, int finalPos);

    void b(c_2 card, float position, int bottom, int top, int size, int finalPos);
}
