package app.actions;

import app.listeners.ConfirmCallback2;

/**
 * The "Close" button of an alert that only informs: the dialog closes itself on the click, so
 * nothing else is done. The id tells the alerts apart.
 */
public final class CloseAction implements ConfirmCallback2 {
    public final int id;

    public CloseAction(int id) {
        this.id = id;
    }

    @Override
    public void onClick() {
    }
}
