package app.click;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.norriza.art.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Kind 0 shows the controls and schedules hiding. Other kinds apply the current minimalMode to the
 * controls.
 */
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
                // Hiding is scheduled 2000 ms after the show animation starts.
                controller.postDelayedRunnable(controller.hideRunnable, 2000L);
                return;
            default:
                View view = controller.minimalControls;
                if (view != null) {
                    // 4 is INVISIBLE, so hidden minimal controls still keep their layout space.
                    view.setVisibility(controller.minimalMode ? 0 : 4);
                }
                View timeBarView = controller.timeBar;
                if (timeBarView != null) {
                    int marginBottom = controller.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timeBarView.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // In minimal mode the time bar sits with no bottom margin.
                        marginLayoutParams.bottomMargin = controller.minimalMode ? 0 : marginBottom;
                        timeBarView.setLayoutParams(marginLayoutParams);
                    }
                    if (timeBarView instanceof androidx.media3.ui.b_2) {
                        androidx.media3.ui.b_2 timeBar = (androidx.media3.ui.b_2) timeBarView;
                        boolean minimal = controller.minimalMode;
                        Rect rect = timeBar.a;
                        // Minimal mode gives e0 true and d0 0. Otherwise uxState 1 gives d0 0,
                        // uxState 3 leaves the bar untouched, and any other state gives d0 1. A
                        // running c0 is cancelled first so it cannot overwrite these values.
                        if (!minimal) {
                            int uxState = controller.uxState;
                            if (uxState != 1) {
                                if (uxState != 3) {
                                    ValueAnimator valueAnimator = timeBar.c0;
                                    if (valueAnimator.isStarted()) {
                                        valueAnimator.cancel();
                                    }
                                    timeBar.e0 = false;
                                    timeBar.d0 = 1.0f;
                                    timeBar.invalidate(rect);
                                }
                            } else {
                                ValueAnimator valueAnimator2 = timeBar.c0;
                                if (valueAnimator2.isStarted()) {
                                    valueAnimator2.cancel();
                                }
                                timeBar.e0 = false;
                                timeBar.d0 = 0.0f;
                                timeBar.invalidate(rect);
                            }
                        } else {
                            ValueAnimator valueAnimator3 = timeBar.c0;
                            if (valueAnimator3.isStarted()) {
                                valueAnimator3.cancel();
                            }
                            timeBar.e0 = true;
                            timeBar.d0 = 0.0f;
                            timeBar.invalidate(rect);
                        }
                    }
                }
                Iterator it = ((ArrayList<View>) controller.shownButtons).iterator();
                while (it.hasNext()) {
                    View button = (View) it.next();
                    // A button becomes invisible only when both minimalMode and
                    // shouldHideInMinimalMode hold.
                    button.setVisibility((controller.minimalMode && Decryptor.shouldHideInMinimalMode(button)) ? 4 : 0);
                }
                return;
        }
    }

}
