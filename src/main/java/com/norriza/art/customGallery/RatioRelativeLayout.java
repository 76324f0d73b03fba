/*
 * Measures a RelativeLayout to a target width-to-height ratio, square by default. onMeasure first
 * measures normally, then compares the measured shape with aspectRatio, and re-measures at exact
 * sizes that match it. Fill mode or a ratio that is not positive skips that step. The setters
 * request a new layout only when the value really changes.
 */
package com.norriza.art.customGallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class RatioRelativeLayout extends RelativeLayout {

    /**
     * Resize modes decide which side may change to reach the ratio.
     */
    private static final int RESIZE_MODE_FIT = 0;
    private static final int RESIZE_MODE_FIXED_WIDTH = 1;
    private static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    private static final int RESIZE_MODE_FILL = 3;

    public int resizeMode = RESIZE_MODE_FIT;
    public float aspectRatio = 1.0f;

    public RatioRelativeLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fill mode and a ratio of zero or below keep the first measurement as it is.
        if (resizeMode == RESIZE_MODE_FILL || aspectRatio <= 0.0F) {
            return;
        }

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        float viewAspectRatio = width / (float) height;
        // Deformation is how far the target ratio is from the measured one. A 300x200 view
        // measures 1.5, so a ratio of 1.0 gives 1/1.5 - 1 = -0.33.
        float aspectDeformation = this.aspectRatio / viewAspectRatio - 1.0F;
        // Within 1% the first measurement stands, which also skips the second measure pass.
        if (Math.abs(aspectDeformation) <= 0.01F) {
            return;
        }

        switch (this.resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / this.aspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * this.aspectRatio);
                break;
            case RESIZE_MODE_FIT:
            default:
                // Fit shrinks the longer side. For 300x200 at ratio 1.0 the deformation is
                // negative, so width becomes 200 and the view is 200x200. For 200x300 it is +0.5,
                // so height becomes 200.
                if (aspectDeformation > 0.0F) {
                    height = (int) (width / this.aspectRatio);
                } else {
                    width = (int) (height * this.aspectRatio);
                }

        }

        // Measuring again with EXACTLY specs makes the children lay out at the corrected size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
