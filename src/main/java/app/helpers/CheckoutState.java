package app.helpers;

import ui.activity.BaseActivity;

/**
 * Result of updating a custom order (OrderUpdateTask): success, message, order id and ok, which
 * tells that the update still has to be paid.
 */
public final class CheckoutState {
    public final BaseActivity owner;
    public boolean success = false;
    public boolean ok = false;
    public String message;
    public String orderId;

    public CheckoutState(BaseActivity owner) {
        this.owner = owner;
    }

    /**
     * Receives the update result on the UI thread (app.dispatch2.TaskRunnable 10).
     */
    public interface CheckoutCallback {
    }
}
