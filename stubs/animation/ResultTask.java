// Stands in for Lottie's LottieTask internals as the project's copied lambda reads them
// (app.tasks.TaskRunnable 5): the result, the success listeners, and the failure notification.
package animation;

import java.util.ArrayList;
import java.util.List;

public class ResultTask {
    public volatile TaskResult result;
    public final List<ResultListener> listeners = new ArrayList<>();
    public final List<ResultListener> failureListeners = new ArrayList<>();

    public synchronized ResultTask addListener(ResultListener listener) {
        listeners.add(listener);
        return this;
    }

    public synchronized ResultTask addFailureListener(ResultListener listener) {
        failureListeners.add(listener);
        return this;
    }

    /** Tells every failure listener (over a copy, so a listener may remove itself). */
    public synchronized void notifyFailure(Throwable error) {
        for (ResultListener listener : new ArrayList<>(failureListeners)) {
            listener.onResult(error);
        }
    }
}
