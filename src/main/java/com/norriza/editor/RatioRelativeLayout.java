/*
 * Keeps a RelativeLayout at a set width-to-height ratio: it measures normally, then measures again
 * with exact sizes when the result is more than 1% off. resizeMode chooses which side is kept, and
 * each setter requests a new layout only when its value changes.
 */
package com.norriza.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class RatioRelativeLayout extends RelativeLayout {

    public float aspectRatio;
    public int resizeMode;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        aspectRatio = 1.0f;
        resizeMode = 0;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int it) {
        super.onMeasure(widthMeasureSpec, it);

        // Mode 3 turns the adjustment off; a non-positive ratio is skipped, which also stops the
        // division by aspectRatio below from dividing by zero.
        if (resizeMode == 3 || aspectRatio <= 0) return;

        int currentWidth = getMeasuredWidth();
        int currentHeight = getMeasuredHeight();
        float measureRatio = aspectRatio / ((float) currentWidth / currentHeight);
        float ratioDiff = measureRatio - 1.0f;

        if (Math.abs(ratioDiff) <= 0.01f) return;

        int newWidth, newHeight;
        // Example: a ratio of 2 with a measured size of 400 by 400 gives 2 / 1, so diff is 1 > 0,
        // and mode 0 keeps width 400 and sets height 200; mode 1 always keeps width, mode 2 always
        // keeps height.
        if (resizeMode == 1 || (resizeMode != 2 && ratioDiff > 0.0f)) {
            newWidth = currentWidth;
            newHeight = (int) (currentWidth / aspectRatio);
        } else {
            newHeight = currentHeight;
            newWidth = (int) (currentHeight * aspectRatio);
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                       MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }
}
