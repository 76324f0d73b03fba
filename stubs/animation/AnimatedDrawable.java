// Stands in for Lottie's LottieDrawable internals as the project's copied progress-update lambda
// reads them (app.tasks.TaskRunnable 4): the draw lock, the root layer and the animator value.
package animation;

import java.util.concurrent.Semaphore;

import layers.RootLayer;

public class AnimatedDrawable {
    public final Semaphore progressLock = new Semaphore(1);
    public RootLayer layer;
    public final Animator animator = new Animator();

    /** The animation's current progress, 0 to 1. */
    public static final class Animator {
        public float value;

        public float getValue() {
            return value;
        }
    }
}
