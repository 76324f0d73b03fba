package app.listeners;

/**
 * Answer of a yes/no dialog: onClick for the positive button, onCancel for the negative one.
 */
public interface ConfirmCallback {
    void onCancel();

    void onClick();
}
