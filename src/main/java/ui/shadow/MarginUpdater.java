/*
 * Runnable that applies one pixel value to a target's three views: it becomes the container's
 * bottom margin and the height of the top and bottom views.
 */
package ui.shadow;

import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MarginUpdater implements Runnable {

    public final AlignmentTextView target;

    public final int margin;

    public MarginUpdater(AlignmentTextView target, int margin) {
        this.target = target;
        this.margin = margin;
    }

    @Override
    public final void run() {

        // Each cast needs the view's parent to be a ConstraintLayout and throws ClassCastException
        // otherwise. setLayoutParams is called again after the edit so the new value triggers a
        // layout pass.
        ViewGroup.MarginLayoutParams containerParams = (ConstraintLayout.LayoutParams) target.container.getLayoutParams();
        containerParams.bottomMargin = margin;

        target.container.setLayoutParams(containerParams);
        target.container.invalidate();

        ViewGroup.MarginLayoutParams topParams = (ConstraintLayout.LayoutParams) target.topView.getLayoutParams();
        topParams.height = margin;

        target.topView.setLayoutParams(topParams);
        target.topView.invalidate();

        ViewGroup.MarginLayoutParams bottomParams = (ConstraintLayout.LayoutParams) target.bottomView.getLayoutParams();
        bottomParams.height = margin;

        target.bottomView.setLayoutParams(bottomParams);
        target.bottomView.invalidate();

        Log.i("HIHIH", margin + "");

    }

}
