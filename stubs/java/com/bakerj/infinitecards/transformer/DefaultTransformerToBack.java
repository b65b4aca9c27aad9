// Stand-in for the infinite-cards view library (not served): a card going back shrinks and rises
// from its place in the stack to its new one.
package com.bakerj.infinitecards.transformer;

import android.view.View;

import com.bakerj.infinitecards.AnimationTransformer;

public class DefaultTransformerToBack implements AnimationTransformer {
    @Override
    public void transformAnimation(View view, float position, int bottom, int top, int i, int finalPos) {
        float scale = 1f - 0.05f * (i + (finalPos - i) * position);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void transformInterpolatedAnimation(View view, float position, int bottom, int top, int i, int finalPos) {
        view.setTranslationY(-0.04f * bottom * (i + (finalPos - i) * position));
    }
}
