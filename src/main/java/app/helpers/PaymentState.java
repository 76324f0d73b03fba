package app.helpers;

import ui.activity.BaseActivity;

/**
 * Result of placing a custom order (OrderSubmitTask): success, message, the new order id and ok,
 * which tells that the order still has to be paid.
 */
public final class PaymentState {
    public final BaseActivity owner;
    public boolean success = false;
    public boolean ok = false;
    public String message;
    public String orderId;

    public PaymentState(BaseActivity owner) {
        this.owner = owner;
    }

    /**
     * Receives the place-order result on the UI thread (app.fragment.violation.ViolationTask 12).
     */
    public interface PaymentCallback {
    }
}
