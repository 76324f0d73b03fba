/*
 * Posts one payment request as a URL-encoded form with two-minute timeouts and records the outcome
 * on a SubscriptionState. The form field names come in from the caller as key1 to key5, while the
 * values come from value1, the ProductInfo and the amount. fromWallet and pay_mode are appended
 * under fixed names. After the call, and also on any exception, a DispatchTask of type 2 carrying
 * the state and callback is posted to the state's activity UI thread.
 */
package payment;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.callbacks4.CallbackDispatcher2;
import app.dispatch2.DispatchTask;
import app.model2.ProductInfo;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;


/**
 * Intended for a background thread, since call.execute() blocks for up to the two-minute timeouts.
 */
public final class PaymentRequestTask implements Runnable {
    /**
     * key1 to key5 are form field names and are written into the body unencoded; only the values
     * go through enc.
     */
    public final String key1;
    public final String value1;
    public final String key2;
    public final ProductInfo plan;
    public final String key3;
    public final String key4;
    public final double amount;
    public final String key5;
    public final boolean fromWallet;
    public final String payMode;
    public final String apiUrl;
    public final SubscriptionState state;
    public final SubscriptionState.Callback callback;

    public PaymentRequestTask(SubscriptionState subscriptionState, String key1, String value1, String key2, ProductInfo productInfo, String key3, String key4, double amount, String key5, boolean fromWallet, String payMode, String apiUrl, CallbackDispatcher2 resultDispatcher) {
        this.state = subscriptionState;
        this.key1 = key1;
        this.value1 = value1;
        this.key2 = key2;
        this.plan = productInfo;
        this.key3 = key3;
        this.key4 = key4;
        this.amount = amount;
        this.key5 = key5;
        this.fromWallet = fromWallet;
        this.payMode = payMode;
        this.apiUrl = apiUrl;
        this.callback = resultDispatcher;
    }

    @Override
    public final void run() {
        String k1 = this.key1;
        String v1 = this.value1;
        String k2 = this.key2;
        ProductInfo p = this.plan;
        String k3 = this.key3;
        String k4 = this.key4;
        double amt = this.amount;
        String k5 = this.key5;
        String pm = this.payMode;
        String url = this.apiUrl;
        SubscriptionState st = this.state;
        SubscriptionState byt = st;
        try {
            // A new client with 2-minute connect, write and read timeouts is built on every run
            // instead of a shared one.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(2L, TimeUnit.MINUTES);
            builder.writeTimeout(2L, TimeUnit.MINUTES);
            builder.readTimeout(2L, TimeUnit.MINUTES);
            OkHttpClient client = builder.build();
            MediaType typ = MediaType.get("application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            body.append(k1).append("=").append(enc(v1)).append("&");
            // Four values come from the plan and amount: id under key2, title under key3, amount
            // under key4 and thumbnailUrl under key5.
            body.append(k2).append("=").append(enc(p.id)).append("&");
            body.append(k3).append("=").append(enc(p.title)).append("&");
            // The double goes through String.valueOf before encoding, so an amount of 199 is sent
            // as 199.0.
            body.append(k4).append("=").append(enc(amt)).append("&");
            body.append(k5).append("=").append(enc(p.thumbnailUrl)).append("&");
            body.append("fromWallet=");
            String fw = this.fromWallet ? "1" : "0";
            body.append(fw);
            body.append("&pay_mode=").append(enc(pm));
            RequestBody rb = RequestBody.create(body.toString(), typ);
            Request.Builder breq = new Request.Builder();
            breq.url(url);
            breq.method("POST", rb);
            breq.addHeader("Content-Type", "application/x-www-form-urlencoded");
            Request req = breq.build();
            Call call = client.newCall(req);
            Response res = call.execute();
            ResponseBody b = res.body();
            // Only an HTTP 200 with a body is parsed. A reply that contains a message field is
            // recorded as an error carrying that message, while one without it leaves hasError
            // false.
            if (b != null && res.code() == 200) {
                byt.response = new JSONObject(b.string());
                if (byt.response.has("message")) {
                    byt.hasError = true;
                    byt.message = byt.response.getString("message");
                }
            } else {
                // On a non-200 reply the body is closed unread so the connection can be released,
                // and the state is marked as failed.
                if (b != null) {
                    b.close();
                }
                byt.hasError = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            byt.hasError = true;
        }
        // Reached on success and on every caught failure, so the callback always gets the state on
        // the UI thread.
        DispatchTask dispatch = new DispatchTask(2, st, this.callback);
        st.activity.runOnUiThread(dispatch);
    }

    /**
     * String.valueOf runs before encoding, so null becomes the text null. UTF-8 form encoding
     * turns a b&c into a+b%26c.
     */
    private static String enc(Object v) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(v), "UTF-8");
    }
}
