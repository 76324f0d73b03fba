package app.helpers;

import ui.activity.BaseActivity;

/**
 * Result of removing a reference image from an order: success and the server message.
 */
public final class MessageHolder {
    public final BaseActivity owner;
    public boolean success = false;
    public String message;

    public MessageHolder(BaseActivity owner) {
        this.owner = owner;
    }

    /**
     * Receives the result on the UI thread (app.dispatch.TaskDispatcher).
     */
    public interface Callback {
    }
}
