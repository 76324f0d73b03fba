package app.callbacks4;

import app.helpers.MessageHolder;

/**
 * Waits for the reply to an addon delete request: owner is the order screen and position the
 * addon's index in its list (the reply is handled by app.dispatch.TaskDispatcher).
 */
public final class SelectionAdapter implements MessageHolder.Callback {
    public final Object owner;
    public final int position;

    public SelectionAdapter(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
