package app.results;

/**
 * Holds the callback that an activity result is handed to (see CallbackAdapter kind 8).
 */
public final class ActivityResultHelper {
    public Callback callback;

    public ActivityResultHelper(Callback callback) {
        this.callback = callback;
    }

    /** Receiver of a result; ResultCallbackBridge is the one that takes it. */
    public interface Callback {
    }
}
