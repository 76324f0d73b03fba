package app.listeners;

/**
 * Told when the confirming button of a dialog is clicked.
 */
public interface ConfirmCallback2 {
    void onClick();
}
