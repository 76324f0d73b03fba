package app.activityresult;

/**
 * Launches a screen for a result; the result reaches a ResultCallback.
 */
public final class ResultLauncher {

    private ResultLauncher() {
    }

    /** Receives the result of the launched screen. */
    public interface ResultCallback {
        void onResult(Object result);
    }
}
