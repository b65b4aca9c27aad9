// Stand-in for the infinite-cards view library (not served): the card coming to the front grows
// from its place in the stack to full size.
package com.bakerj.infinitecards.transformer;

import android.view.View;

import com.bakerj.infinitecards.AnimationTransformer;

public class DefaultTransformerToFront implements AnimationTransformer {
    @Override
    public void transformAnimation(View view, float position, int bottom, int top, int i, int finalPos) {
        float scale = 1f - 0.05f * i * (1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void transformInterpolatedAnimation(View view, float position, int bottom, int top, int i, int finalPos) {
        view.setTranslationY(-0.04f * bottom * i * (1f - position));
    }
}
