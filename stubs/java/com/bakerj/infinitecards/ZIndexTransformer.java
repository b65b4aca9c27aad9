// Stand-in for the infinite-cards view library (not served): sets a card's zIndex during an
// animation, the card with the highest one being drawn on top.
package com.bakerj.infinitecards;

public interface ZIndexTransformer {
    void transformAnimation(CardItem card, float position, int bottom, int top, int size, int finalPos);

    void transformInterpolatedAnimation(CardItem card, float position, int bottom, int top, int size, int finalPos);
}
