// Stands in for Lottie's LottieResult as the project's copied LottieTask lambda sees it: either a
// value or the error that replaced it (app.tasks.TaskRunnable 5).
package animation;

public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value) {
        this.value = value;
        this.error = null;
    }

    public TaskResult(Throwable error) {
        this.value = null;
        this.error = error;
    }
}
