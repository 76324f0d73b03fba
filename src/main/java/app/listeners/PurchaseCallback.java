package app.listeners;

/**
 * Action run when the update dialog's button is clicked; ClickHandler closes the dialog first.
 */
public interface PurchaseCallback {
}
