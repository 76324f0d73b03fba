/*
 * Runs posted work on the shared controller: kind 0 sets its UX state to 2, and any other kind
 * redistributes controls between the basic row and the extra row to fit the control view's width.
 * The redistribution first pulls the movable controls back into the basic row, then moves views
 * from the front of the basic row into the extra row until the rest fits. The overflow button is
 * shown only when something overflows. Both rows must exist; otherwise the run does nothing.
 */
package app.click;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class OverflowRunnable implements Runnable {

    public final int kind;

    public final Decryptor controller;

    public OverflowRunnable(Decryptor controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Decryptor controller = this.controller;
        switch (kind) {
            case 0:
                controller.setUxState(2);
                return;
            default:
                int index = 0;
                ViewGroup basicControls = controller.basicControls;
                if (basicControls != null) {
                    ViewGroup extraControls = controller.extraControls;
                    if (extraControls != null) {
                        View controlView = controller.controlView;
                        int availableWidth = (controlView.getWidth() - controlView.getPaddingLeft()) - controlView.getPaddingRight();
                        // Move every extra control except the last one back into the basic row.
                        while (extraControls.getChildCount() > 1) {
                            // Takes the second-to-last child each time, leaving the extra row's
                            // last child in place; prepending each one restores the original
                            // order, so [A, B, C, last] returns A, B, C to the front of the basic
                            // row.
                            View childAt = extraControls.getChildAt(extraControls.getChildCount() - 2);
                            extraControls.removeViewAt(extraControls.getChildCount() - 2);
                            basicControls.addView(childAt, 0);
                        }
                        View overflowButton = controller.overflowButton;
                        if (overflowButton != null) {
                            // The overflow button is set to GONE before measuring, so it is only
                            // counted if it turns out to be needed.
                            overflowButton.setVisibility(8);
                        }
                        int width = Decryptor.getWidthWithMargins(controller.timeView);
                        // The basic row's last child is excluded from both the sum and the moves,
                        // so it always stays in that row; the sum starts with the time view's
                        // width.
                        int childCount = basicControls.getChildCount() - 1;
                        for (int i = 0; i < childCount; i++) {
                            width += Decryptor.getWidthWithMargins(basicControls.getChildAt(i));
                        }
                        // Example: available 300, time view 60, children 100, 100, 80: the sum 340
                        // exceeds 300, and a 40 px overflow button raises it to 380; moving the
                        // first child leaves 280, which fits, so one view moves.
                        if (width > availableWidth) {
                            if (overflowButton != null) {
                                overflowButton.setVisibility(0);
                                width += Decryptor.getWidthWithMargins(overflowButton);
                            }
                            ArrayList arrayList = new ArrayList();
                            for (int i = 0; i < childCount; i++) {
                                View childAt2 = basicControls.getChildAt(i);
                                width -= Decryptor.getWidthWithMargins(childAt2);
                                arrayList.add(childAt2);
                                if (width <= availableWidth) {
                                    break;
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                // The moved views are removed from the front in one call, then
                                // each is inserted before the extra row's last child, keeping that
                                // child at the end and the moved views in order.
                                basicControls.removeViews(0, arrayList.size());
                                for (index = 0; index < arrayList.size(); index++) {
                                    View movedView = (View) arrayList.get(index);
                                    extraControls.addView(movedView, extraControls.getChildCount() - 1);
                                }
                            }
                        } else {
                            // Everything fits: if the overflow panel is visible, any show
                            // animation is cancelled and the hide animation started, unless hiding
                            // is already under way.
                            View overflowPanel = controller.overflowPanel;
                            if (overflowPanel != null && overflowPanel.getVisibility() == 0) {
                                ValueAnimator hideAnimator = controller.overflowHideAnimator;
                                if (!hideAnimator.isStarted()) {
                                    ValueAnimator showAnimator = controller.overflowShowAnimator;
                                    showAnimator.cancel();
                                    hideAnimator.start();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

}
