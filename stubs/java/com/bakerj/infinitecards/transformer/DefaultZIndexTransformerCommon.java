// Stand-in for the infinite-cards view library (not served): a card going back takes its new
// place in the drawing order half-way through.
package com.bakerj.infinitecards.transformer;

import com.bakerj.infinitecards.CardItem;
import com.bakerj.infinitecards.ZIndexTransformer;

public class DefaultZIndexTransformerCommon implements ZIndexTransformer {
    @Override
    public void transformAnimation(CardItem card, float position, int bottom, int top, int size, int finalPos) {
        card.zIndex = size - finalPos - (position < 0.5f ? 0.5f : 0f);
    }

    @Override
    public void transformInterpolatedAnimation(CardItem card, float position, int bottom, int top, int size, int finalPos) {
    }
}
