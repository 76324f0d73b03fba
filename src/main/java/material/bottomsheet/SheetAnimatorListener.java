/*
 * Forwards each frame's animated value from a ValueAnimator to the sheet's slide callback.
 */
package material.bottomsheet;

import android.animation.ValueAnimator;


import callback.SheetCallback;

public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior sheet;

    public SheetAnimatorListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs the animator to produce Float values; when the callback is null, the
        // frame is simply dropped.
        float value = (float) animation.getAnimatedValue();
        SheetCallback callback = sheet.callback;
        if (callback != null) {
            callback.onSlide(value);
        }
    }
}
