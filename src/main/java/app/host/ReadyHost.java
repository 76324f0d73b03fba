package app.host;

/**
 * A screen that shows its content again once it is ready (app.listeners.ListenerDispatcher.onReady).
 */
public interface ReadyHost {
    void refresh();
}
