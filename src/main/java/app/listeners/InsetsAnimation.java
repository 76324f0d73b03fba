package app.listeners;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One running window-insets animation (the androidx animation, as info), and the callback that
 * receives its progress with the insets wrapped as InsetsCompat.
 */
public final class InsetsAnimation {
    public final WindowInsetsAnimationCompat info;

    public InsetsAnimation(WindowInsetsAnimationCompat info) {
        this.info = info;
    }

    /** Dispatch stops at the view it is set on, so its children get the insets unchanged. */
    public abstract static class Callback extends WindowInsetsAnimationCompat.Callback {
        public Callback() {
            super(DISPATCH_MODE_STOP);
        }

        public abstract InsetsCompat onProgress(InsetsCompat insets, List<InsetsAnimation> animations);

        @Override
        public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
            List<InsetsAnimation> animations = new ArrayList<>(runningAnimations.size());
            for (WindowInsetsAnimationCompat animation : runningAnimations) {
                animations.add(new InsetsAnimation(animation));
            }
            return onProgress(new InsetsCompat(insets), animations).insets;
        }
    }
}
