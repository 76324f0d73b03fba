package runnables;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.content.loader.PaymentOptionsLoader;
import app.dispatch.TaskDispatcher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Background job started as new RunnableDispatcher(kind, loader, callback). Kind 14 loads the payment
 * options of the premium screens into a PaymentOptionsLoader and hands them, on the UI thread, to
 * TaskDispatcher 18 (plans shown, or the loader's message as a toast).
 *
 * The plans come from a form POST (the app key pair) to the url under the remote-config key
 * PLANS_URL_KEY; the code that named the key is not in the tree, so the key is this class's own.
 * A failed request or parse sets hasError with a message and adds no plans.
 */
public final class RunnableDispatcher implements Runnable {
    public static final String PLANS_URL_KEY = "api_v25";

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
        AppPrefs prefs = paymentLoader.params;
        try {
            RequestBody body = RequestBody.create(prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v"),
                    MediaType.get("application/x-www-form-urlencoded"));
            Request request = new Request.Builder().url(prefs.getPrefValue(PLANS_URL_KEY)).post(body).build();
            ResponseBody response = ClientFactory.createClient().newCall(request).execute().body();
            if (response == null) {
                throw new IllegalStateException("No answer");
            }
            paymentLoader.parseOptions(response.string());
        } catch (Exception e) {
            e.printStackTrace();
            paymentLoader.plans.clear();
            paymentLoader.hasError = true;
            paymentLoader.message = "Something went wrong!";
        }
        paymentLoader.activity.runOnUiThread(new TaskDispatcher(18, paymentLoader, this.callback));
    }
}
