// Stand-in for the infinite-cards view library (not served): a small working card stack. It shows
// the adapter's card views one behind the other; bringCardToFront(n) brings the card at adapter
// position n to the front, running the given transformers over the animation.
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
    private final List<CardItem> cards = new ArrayList<>();
    private int animType;
    private Interpolator interpolator = new LinearInterpolator();
    private AnimationTransformer toFront = new com.bakerj.infinitecards.transformer.DefaultTransformerToFront();
    private AnimationTransformer toBack = new com.bakerj.infinitecards.transformer.DefaultTransformerToBack();
    private ZIndexTransformer zIndexToBack = new com.bakerj.infinitecards.transformer.DefaultZIndexTransformerCommon();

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

    public void setTransformerToFront(AnimationTransformer transformer) {
        toFront = transformer;
    }

    public void setTransformerToBack(AnimationTransformer transformer) {
        toBack = transformer;
    }

    public void setZIndexTransformerToBack(ZIndexTransformer transformer) {
        zIndexToBack = transformer;
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        cards.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            CardItem card = new CardItem(adapter.getView(i, null, this), i);
            cards.add(card);
            addView(card.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        settle();
    }

    /** Brings the card at adapter position n to the front. */
    public void bringCardToFront(int n) {
        CardItem chosen = null;
        for (CardItem card : cards) {
            if (card.adapterIndex == n) {
                chosen = card;
            }
        }
        final int from = cards.indexOf(chosen);
        if (from <= 0) {
            return;
        }
        final CardItem front = chosen;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animType == 1 ? 500 : 300);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float position = (float) animation.getAnimatedValue();
                for (int i = 0; i < cards.size(); i++) {
                    CardItem card = cards.get(i);
                    if (card == front) {
                        toFront.transformAnimation(card.view, position, getHeight(), card.view.getHeight(), i, 0);
                        toFront.transformInterpolatedAnimation(card.view, position, getHeight(), card.view.getHeight(), i, 0);
                        card.zIndex = position < 0.5f && animType == 1 ? 0 : cards.size();
                    } else {
                        int finalPos = i < from ? i + 1 : i;
                        toBack.transformAnimation(card.view, position, getHeight(), card.view.getHeight(), i, finalPos);
                        toBack.transformInterpolatedAnimation(card.view, position, getHeight(), card.view.getHeight(), i, finalPos);
                        zIndexToBack.transformAnimation(card, position, getHeight(), card.view.getHeight(), cards.size(), finalPos);
                        zIndexToBack.transformInterpolatedAnimation(card, position, getHeight(), card.view.getHeight(), cards.size(), finalPos);
                    }
                    card.view.setTranslationZ(card.zIndex);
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
            CardItem card = cards.get(i);
            float scale = 1f - 0.05f * i;
            card.view.setScaleX(scale);
            card.view.setScaleY(scale);
            card.view.setRotationX(0f);
            card.view.setTranslationY(-0.04f * getHeight() * i);
            card.zIndex = cards.size() - i;
            card.view.setTranslationZ(card.zIndex);
        }
    }
}
