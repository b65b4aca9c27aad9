// Stand-in for the infinite-cards view library (not served), under the names the app calls: moves
// one card during an animation. a() runs on every frame, then b() with the same values; position
// goes from 0 to 1, i is the card's place in the stack (0 = front) and finalPos its place after.
package com.bakerj.infinitecards;

import android.view.View;

public interface a_2 {
    void a(View view, float position, int bottom, int top, int i, int finalPos);

    void b(View view, float position, int bottom, int top, int i, int finalPos);
}
