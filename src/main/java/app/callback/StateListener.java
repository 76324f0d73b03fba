package app.callback;

/**
 * Told when what it listens to becomes active and when it stops being active.
 */
public interface StateListener {
    void onActivated();

    void onDeactivated();
}
