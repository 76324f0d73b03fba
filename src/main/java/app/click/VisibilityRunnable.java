/*
 * Applies posted visibility work for the shared player controller: kind 0 starts the show
 * animation and schedules the hide runnable two seconds later. Any other kind makes the layout
 * match the controller's minimalMode flag, and LayoutChangeListener posts this kind after the flag
 * flips. That branch updates the minimal controls, the time bar's bottom margin and scrubber, and
 * each shown button, reading uxState as well as minimalMode.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.norriza.art.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class VisibilityRunnable implements Runnable {

    public final int kind;

    public final Decryptor controller;

    public VisibilityRunnable(Decryptor controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Decryptor controller = this.controller;
        switch (kind) {
            case 0:
                controller.showAnimator.start();
                // The hide runnable is scheduled 2000 ms after the show animation starts.
                controller.postDelayedRunnable(controller.hideRunnable, 2000L);
                return;
            default:
                View view = controller.minimalControls;
                if (view != null) {
                    // The minimal controls are visible in minimal mode and INVISIBLE (4)
                    // otherwise, so they keep their space.
                    view.setVisibility(controller.minimalMode ? 0 : 4);
                }
                View timeBarView = controller.timeBar;
                if (timeBarView != null) {
                    // The bottom margin comes from a dimension resource in full mode and is 0 in
                    // minimal mode.
                    int marginBottom = controller.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timeBarView.getLayoutParams();
                    // Without layout params the margin is skipped; setLayoutParams is needed so
                    // the new margin takes effect in layout.
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = controller.minimalMode ? 0 : marginBottom;
                        timeBarView.setLayoutParams(marginLayoutParams);
                    }
                    if (timeBarView instanceof DefaultTimeBar) {
                        DefaultTimeBar timeBar = (DefaultTimeBar) timeBarView;
                        boolean minimal = controller.minimalMode;
                        // Minimal mode hides the scrubber with its padding. Otherwise uxState 1
                        // hides it, uxState 3 leaves the bar untouched, and any other state shows it.
                        if (!minimal) {
                            int uxState = controller.uxState;
                            if (uxState != 1) {
                                if (uxState != 3) {
                                    timeBar.showScrubber();
                                }
                            } else {
                                timeBar.hideScrubber(false);
                            }
                        } else {
                            timeBar.hideScrubber(true);
                        }
                    }
                }
                // Each shown button is visible unless minimal mode is on and
                // shouldHideInMinimalMode selects it, in which case it becomes INVISIBLE but keeps
                // its space.
                Iterator it = ((ArrayList<View>) controller.shownButtons).iterator();
                while (it.hasNext()) {
                    View button = (View) it.next();
                    button.setVisibility((controller.minimalMode && Decryptor.shouldHideInMinimalMode(button)) ? 4 : 0);
                }
                return;
        }
    }

}
