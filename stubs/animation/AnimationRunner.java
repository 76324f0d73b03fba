// Stands in for a library helper whose posted task starts its animator (the one member the merged
// dispatcher app.drm.TaskRunnable uses).
package animation;

import android.animation.Animator;

public class AnimationRunner {
    public final Animator animator;

    public AnimationRunner(Animator animator) {
        this.animator = animator;
    }
}
