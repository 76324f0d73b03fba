// Stands in for Lottie's CompositionLayer (the root layer a LottieDrawable draws) as the
// project's copied progress-update lambda calls it (app.tasks.TaskRunnable 4).
package layers;

public class RootLayer {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
