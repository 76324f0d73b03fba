package callback;

/**
 * Buttons of the purchase dialog: the purchase button calls onConfirm, the other action button
 * calls onCancel.
 */
public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
