package app.actions;

/**
 * Called once the action it waits for is done.
 */
public interface ActionCallback {
    void onAction();
}
