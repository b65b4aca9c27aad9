/*
 * A RelativeLayout that forces itself square by measuring normally first, then measuring again
 * with both sides set exactly to the smaller measured dimension.
 */
package com.app.spanishdictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomSquareLayout extends RelativeLayout {
    public CustomSquareLayout(Context context) {
        super(context);
    }

    public CustomSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        int size = Math.min(width, height);
        // The second pass re-measures children against the square size; e.g. a first measure of
        // 300 by 500 becomes 300 by 300.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
