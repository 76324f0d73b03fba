package app.helpers;

import ui.activity.BaseActivity;

/**
 * Result of cancelling an order (ApiRequestTask): success and the server message.
 */
public final class StatusHolder {
    public final BaseActivity owner;
    public boolean success = false;
    public String message;

    public StatusHolder(BaseActivity owner) {
        this.owner = owner;
    }
}
