/*
 * Forwards each frame of a ValueAnimator by kind: kind 0 passes the animated value to the
 * controller, and any other kind scales a search input's icon view evenly. Both branches unbox the
 * animated value as a Float, so the animator must produce Float values.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;

import app.input.InputIconController;
import app.input.SearchInputController;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;

    public ScaleUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Decryptor controller = (Decryptor) target;
                controller.setAnimatedValue((Float) animator.getAnimatedValue());
                return;
            default:
                InputIconController iconController = (SearchInputController) target;
                float f = (Float) animator.getAnimatedValue();
                View view = iconController.iconView;
                // The same value is used on both axes; for example, 0.5 draws the icon at half
                // size about its pivot.
                view.setScaleX(f);
                view.setScaleY(f);
                return;
        }
    }

}
