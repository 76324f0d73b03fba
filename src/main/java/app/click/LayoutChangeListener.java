/*
 * Re-checks a player control layout each time its view is laid out. It measures the space inside
 * the control view's padding against what the close button, time view, overflow button and center
 * bar need, and switches the shared controller into or out of minimal mode. Visibility and
 * overflow changes are posted to the view rather than done inside the layout callback, so they run
 * after the current layout pass. The controller's minimalMode flag written here is read later by
 * VisibilityRunnable.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final Decryptor controller;

    public LayoutChangeListener(Decryptor controller) {
        this.controller = controller;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Decryptor controller = this.controller;
        View controlView = controller.controlView;
        // Width and height are the control view's content size, its size minus padding.
        int availableWidth = (controlView.getWidth() - controlView.getPaddingLeft()) - controlView.getPaddingRight();
        int height = (controlView.getHeight() - controlView.getPaddingBottom()) - controlView.getPaddingTop();
        View closeButton = controller.closeButton;
        // The close button counts with its margins but without its padding; when it is null, the
        // padding term is 0.
        int closeButtonWidth = Decryptor.getWidthWithMargins(closeButton) - (closeButton != null ? closeButton.getPaddingLeft() + closeButton.getPaddingRight() : 0);
        int closeButtonHeight = 0;
        if (closeButton != null) {
            closeButtonHeight = closeButton.getHeight();
            ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                closeButtonHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        // Like the width, the close button's height keeps its margins but drops its padding,
        // giving 0 padding for a null button.
        int innerHeight = closeButtonHeight - (closeButton != null ? closeButton.getPaddingTop() + closeButton.getPaddingBottom() : 0);
        // The least width the controls need is the wider of the close button alone or the time
        // view plus the overflow button.
        int max = Math.max(closeButtonWidth, Decryptor.getWidthWithMargins(controller.timeView) + Decryptor.getWidthWithMargins(controller.overflowButton));
        int centerBarHeight = 0;
        View centerBar = controller.centerBar;
        if (centerBar != null) {
            centerBarHeight = centerBar.getHeight();
            ViewGroup.LayoutParams centerLayoutParams = centerBar.getLayoutParams();
            if (centerLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams centerMarginParams = (ViewGroup.MarginLayoutParams) centerLayoutParams;
                centerBarHeight += centerMarginParams.topMargin + centerMarginParams.bottomMargin;
            }
        }
        // Minimal mode is used when the controls no longer fit into the view.
        boolean minimal = availableWidth <= max || height <= centerBarHeight * 2 + innerHeight;
        // Example: content 200 by 120 px, needed width 100, center bar 48 px, inner close height
        // 20: 200 > 100 and 120 > 48*2+20 = 116, so full mode; at 110 px tall the view turns
        // minimal. Only a change of mode posts VisibilityRunnable kind 1, so repeated layouts in
        // the same mode post nothing.
        if (controller.minimalMode != minimal) {
            controller.minimalMode = minimal;
            view.post(new VisibilityRunnable(controller, 1));
        }
        // Compares the new and old widths taken from the callback's bounds, not from the view's
        // current size.
        boolean widthChanged = right - left != oldRight - oldLeft;
        // In minimal mode no overflow layout runs; otherwise OverflowRunnable kind 1 is posted
        // only when the width changed.
        if (controller.minimalMode) {
            return;
        }
        if (widthChanged) {
            view.post(new OverflowRunnable(controller, 1));
        }
    }

}
