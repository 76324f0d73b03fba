package preview;

import app.content.loader.TextLoader;
import payment.PaymentContext;

/**
 * Runs a finished background result on the UI thread. Kind 4 hands the plan update message of a
 * PaymentContext (null when the server did not confirm) to its text callback.
 */
public final class PreviewCallback implements Runnable {
    public final int kind;
    public final Object source;
    public final Object callback;

    public PreviewCallback(int kind, Object source, Object callback) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 4) {
            PaymentContext context = (PaymentContext) source;
            ((TextLoader.TextCallback) callback).onText(context.message);
        }
    }
}
