package app.prompts;

/**
 * Told the title a user typed for a design; null when the naming dialog was dismissed unchanged.
 */
public interface StringCallback {
    void onTitleChanged(String name);
}
