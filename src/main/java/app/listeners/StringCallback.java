package app.listeners;

/**
 * Receives the text a user submitted in a dialog.
 */
public interface StringCallback {
    void onSubmit(String text);
}
