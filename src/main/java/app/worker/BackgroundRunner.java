package app.worker;

/**
 * Runs a background unlock; its Callback is told whether the unlock was granted.
 */
public final class BackgroundRunner {
    private BackgroundRunner() {
    }

    public interface Callback {
        void onResult(boolean granted);
    }
}
