package app.ready;

/**
 * Told when what the caller waited for is ready.
 */
public interface ReadyCallback {
    void onReady();
}
