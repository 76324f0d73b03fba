package app.editor;

/**
 * Asked to load again after a load failed or its result went stale.
 */
public interface EditorCallback {
    void onRetry();
}
