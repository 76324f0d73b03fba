package app.listeners;

/**
 * A confirm-dialog click listener, under the name the shared dispatchers implement; the same
 * onClick() as ConfirmCallback2, so they can be handed to the dialog helpers.
 */
public interface DialogClickListener extends ConfirmCallback2 {
}
