/*
 * Applies each animation frame's value to one of two targets, chosen by kind. Kind 0 reads an
 * Integer, sets it as the height of a LinearLayout in LanreZoActivity, and scrolls the activity's
 * scroll view to that layout's bottom edge. Other kinds read a Float, apply it as elevation to a
 * MaterialShapeDrawable and to the app bar's status bar foreground, then notify the app bar's
 * lift-on-scroll listeners.
 */
package app.lanrezo.handlers;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.norriza.lanrezo.activity.LanreZoActivity;

import java.util.ArrayList;

/**
 * Kind 0 grows a LinearLayout inside a LanreZoActivity. Any other kind drives a MaterialShapeDrawable
 * owned by an AppBarLayout.
 */
public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 0 needs an Integer-valued animator and other kinds a Float-valued one. A mismatch fails
     * with ClassCastException on the first update.
     */
    public final int kind;
    public final KeyEvent.Callback owner;
    public final Object target;

    public AppBarAnimationListener(KeyEvent.Callback owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object target = this.target;
        KeyEvent.Callback owner = this.owner;
        switch (this.kind) {
            case 0:
                LanreZoActivity owner1 = (LanreZoActivity)owner;
                View target1 = (LinearLayout)target;
                owner1.getClass();
                int v = (Integer)valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams sslp = target1.getLayoutParams();
                sslp.height = v;
                // Writing the changed params back through setLayoutParams makes the view request a
                // new layout; changing the height field alone would not.
                target1.setLayoutParams(sslp);
                // The scroll runs on every frame, so the view follows the layout's bottom edge
                // while it grows.
                owner1.binding.scrollView.scrollTo(0, target1.getBottom());
                return;
            default:
                AppBarLayout owner2 = (AppBarLayout)owner;
                MaterialShapeDrawable sheetCallback = (MaterialShapeDrawable)target;
                owner2.getClass();
                float sheetCallback3 = (Float)valueAnimator.getAnimatedValue();
                // The same progress goes to the target and, when it is a MaterialShapeDrawable, to
                // the status bar foreground. This happens before the listeners in owner2.L are notified.
                sheetCallback.setElevation(sheetCallback3);
                Drawable background = owner2.getStatusBarForeground();
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable)background).setElevation(sheetCallback3);
                }
                for (AppBarLayout.LiftOnScrollListener listener : (ArrayList<AppBarLayout.LiftOnScrollListener>) owner2.L) {
                    listener.a();
                }
                return;
        }
    }
}
