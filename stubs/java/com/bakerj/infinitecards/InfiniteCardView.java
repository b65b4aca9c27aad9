// Stand-in for the infinite-cards view library (not served): a small working card stack. It shows
// the adapter's card views one behind the other; a(n) brings the card at adapter position n to
// the front, running the given transformers over the animation.
package com.bakerj.infinitecards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class InfiniteCardView extends FrameLayout {
    /** The cards, front first. */
    private final List<c_2> cards = new ArrayList<>();
    private int animType;
    private Interpolator interpolator = new LinearInterpolator();
    private a_2 toFront = new com.bakerj.infinitecards.b.e();
    private a_2 toBack = new com.bakerj.infinitecards.b.d_2();
    private d_2 zIndexToBack = new com.bakerj.infinitecards.b.f();

    public InfiniteCardView(Context context) {
        super(context);
    }

    public InfiniteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 brings the chosen card straight to the front, 1 passes it over the cards before it. */
    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public void setAnimInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setTransformerToFront(a_2 transformer) {
        toFront = transformer;
    }

    public void setTransformerToBack(a_2 transformer) {
        toBack = transformer;
    }

    public void setZIndexTransformerToBack(d_2 transformer) {
        zIndexToBack = transformer;
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        cards.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            c_2 card = new c_2(adapter.getView(i, null, this), i);
            cards.add(card);
            addView(card.a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        settle();
    }

    /** Brings the card at adapter position n to the front. */
    public void a(int n) {
        c_2 chosen = null;
        for (c_2 card : cards) {
            if (card.c == n) {
                chosen = card;
            }
        }
        final int from = cards.indexOf(chosen);
        if (from <= 0) {
            return;
        }
        final c_2 front = chosen;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animType == 1 ? 500 : 300);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float position = (float) animation.getAnimatedValue();
                for (int i = 0; i < cards.size(); i++) {
                    c_2 card = cards.get(i);
                    if (card == front) {
                        toFront.a(card.a, position, getHeight(), card.a.getHeight(), i, 0);
                        toFront.b(card.a, position, getHeight(), card.a.getHeight(), i, 0);
                        card.b = position < 0.5f && animType == 1 ? 0 : cards.size();
                    } else {
                        int finalPos = i < from ? i + 1 : i;
                        toBack.a(card.a, position, getHeight(), card.a.getHeight(), i, finalPos);
                        toBack.b(card.a, position, getHeight(), card.a.getHeight(), i, finalPos);
                        zIndexToBack.a(card, position, getHeight(), card.a.getHeight(), cards.size(), finalPos);
                        zIndexToBack.b(card, position, getHeight(), card.a.getHeight(), cards.size(), finalPos);
                    }
                    card.a.setTranslationZ(card.b);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cards.remove(front);
                cards.add(0, front);
                settle();
            }
        });
        animator.start();
    }

    /** Lays the cards out at rest: each one behind the other, smaller and a little higher. */
    private void settle() {
        for (int i = 0; i < cards.size(); i++) {
            c_2 card = cards.get(i);
            float scale = 1f - 0.05f * i;
            card.a.setScaleX(scale);
            card.a.setScaleY(scale);
            card.a.setRotationX(0f);
            card.a.setTranslationY(-0.04f * getHeight() * i);
            card.b = cards.size() - i;
            card.a.setTranslationZ(card.b);
        }
    }
}
