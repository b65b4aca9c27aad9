// Stand-in for the infinite-cards view library (not served): moves one card during an animation.
// transformAnimation runs on every frame, then transformInterpolatedAnimation with the same values;
// position goes from 0 to 1, i is the card's place in the stack (0 = front) and finalPos its place
// after.
package com.bakerj.infinitecards;

import android.view.View;

public interface AnimationTransformer {
    void transformAnimation(View view, float position, int bottom, int top, int i, int finalPos);

    void transformInterpolatedAnimation(View view, float position, int bottom, int top, int i, int finalPos);
}
