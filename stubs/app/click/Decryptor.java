// Stand-in for media3-ui's package-private androidx.media3.ui.PlayerControlViewLayoutManager (the
// renamer named it Decryptor here; media3 is not served and the ExoPlayer 2.19.1
// StyledPlayerControlViewLayoutManager is package-private): the views, animators and ux state the
// copied layout listeners and runnables read and set.
package app.click;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.norriza.art.R;

import java.util.ArrayList;
import java.util.List;

public class Decryptor {
    public final View controlView;
    public View closeButton;
    public View timeView;
    public View overflowButton;
    public View centerBar;
    public View minimalControls;
    public View timeBar;
    public View overflowPanel;
    public ViewGroup basicControls;
    public ViewGroup extraControls;
    public final List<View> shownButtons = new ArrayList<>();
    public boolean minimalMode;
    public int uxState;
    public float animatedValue;
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
    public final Runnable hideRunnable = () -> setUxState(2);

    public Decryptor(View controlView) {
        this.controlView = controlView;
    }

    /** Width of the view plus its horizontal margins; 0 for no view. */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            width += marginParams.leftMargin + marginParams.rightMargin;
        }
        return width;
    }

    /** The bottom bar and the seek and skip buttons are hidden in minimal mode. */
    public static boolean shouldHideInMinimalMode(View button) {
        int id = button.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next
                || id == R.id.exo_rew || id == R.id.exo_rew_with_amount
                || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /** The overflow show and hide buttons start their animators. */
    public static void handleClick(Decryptor layoutManager, View view) {
        int id = view.getId();
        if (id == R.id.exo_overflow_show) {
            layoutManager.overflowShowAnimator.start();
        } else if (id == R.id.exo_overflow_hide) {
            layoutManager.overflowHideAnimator.start();
        }
    }

    public void postDelayedRunnable(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            controlView.postDelayed(runnable, delayMs);
        }
    }

    public void setAnimatedValue(float value) {
        animatedValue = value;
    }

    /** State 2 hides the controls; leaving it shows them again. */
    public void setUxState(int state) {
        int previous = uxState;
        uxState = state;
        if (state == 2) {
            controlView.setVisibility(View.GONE);
        } else if (previous == 2) {
            controlView.setVisibility(View.VISIBLE);
        }
    }
}
