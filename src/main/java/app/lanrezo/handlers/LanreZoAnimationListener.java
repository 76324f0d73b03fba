/*
 * Updates one target per animation frame, and kind picks the target. Kind 0 sets an Integer
 * animated value as the height of a LinearLayout. Kind 1 ignores the animated value and copies the
 * current frame of the controller's Lottie view into its seek bar. Other kinds fade a
 * FadingOverlay: a Float from 0 to 1 becomes the background alpha and is recorded as fadeProgress.
 */
package app.lanrezo.handlers;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.binding.FontFormatBinding;
import app.overlay.FadingOverlay;
import app.video.VideoPlayerController;

import com.airbnb.lottie.LottieAnimationView;

public final class LanreZoAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public LanreZoAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animatorUpdatedListener) {
        Object animator = this.target;
        switch (this.kind) {
            case 0:
                View view = (LinearLayout)animator;
                int v = (Integer)animatorUpdatedListener.getAnimatedValue();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = v;
                view.setLayoutParams(lp);
                return;
            case 1:
                VideoPlayerController videoPlayerController1 = (VideoPlayerController)animator;
                LottieAnimationView lottieAnimationView1 = (LottieAnimationView) ((FontFormatBinding)videoPlayerController1.binding).animationView;
                // The seek bar receives the Lottie frame number, not a fraction, so its progress
                // is measured in frames.
                int progress = lottieAnimationView1.getFrame();
                SeekBar seekBar = (SeekBar) ((FontFormatBinding)videoPlayerController1.binding).seekBar;
                seekBar.setProgress(progress);
                return;
            default:
                FadingOverlay item1 = (FadingOverlay)animator;
                ColorDrawable background = item1.background;
                float f = (Float)animatorUpdatedListener.getAnimatedValue();
                // Scales the 0 to 1 fraction to the 0 to 255 alpha range. For example, 0.5 gives
                // (int)127.5 = 127, and 1.0 gives 255.
                background.setAlpha((int)(f * 255.0F));
                item1.fadeProgress = f;
        }
    }
}
