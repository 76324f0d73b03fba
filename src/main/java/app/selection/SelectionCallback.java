package app.selection;

/**
 * Told which way a choice went once it is made.
 */
public interface SelectionCallback {
    void onSelected(boolean selected);
}
