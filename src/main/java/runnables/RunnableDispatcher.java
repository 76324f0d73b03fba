package runnables;

import app.content.loader.PaymentOptionsLoader;
import app.dispatch.TaskDispatcher;

/**
 * Background job started as new RunnableDispatcher(kind, loader, callback). Kind 14 loads the payment
 * options of the premium screens into a PaymentOptionsLoader and hands them, on the UI thread, to
 * TaskDispatcher 18 (plans shown, or the loader's message as a toast).
 *
 * The app's code holds no request for the plans (no endpoint key for them is known), so the load ends
 * the way a failed request does: hasError is set with a message and no plans are added. Premium stays
 * locked; only the plan list is unavailable.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object loader;
    public final Object callback;

    public RunnableDispatcher(int kind, Object loader, Object callback) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PaymentOptionsLoader paymentLoader = (PaymentOptionsLoader) this.loader;
        paymentLoader.hasError = true;
        paymentLoader.message = "Something went wrong!";
        paymentLoader.activity.runOnUiThread(new TaskDispatcher(18, paymentLoader, this.callback));
    }
}
