/*
 * Sends a manual plan update as a multipart form to the endpoint stored under api_17 and keeps the
 * server's msg on the shared PaymentContext. The form carries the token under a name read from
 * AppPrefs, the plan id, the transaction id, the plan's thumbnailUrl as currency_code, and fixed
 * method, fromWhere and isManual values. message is set only when the reply's success field is
 * true and is null otherwise. The result is then passed to a PreviewCallback of type 4 on the
 * context's activity UI thread.
 */
package payment;

import org.json.JSONObject;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.callbacks4.CallbackDispatcher3;
import app.model2.ProductInfo;

import preview.PreviewCallback;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;


public final class PlanUpdateTask implements Runnable {
    public final PaymentContext context;
    public final String token;
    public final ProductInfo plan;
    public final String transactionId;
    public final PaymentContext.Callback callback;

    public PlanUpdateTask(PaymentContext ctx, String t, ProductInfo p, String txId, CallbackDispatcher3 resultDispatcher) {
        this.context = ctx;
        this.token = t;
        this.plan = p;
        this.transactionId = txId;
        this.callback = resultDispatcher;
    }

    @Override
    public final void run() {
        String tokenVal = this.token;
        ProductInfo prod = this.plan;
        String txId = this.transactionId;
        PaymentContext ctx = this.context;
        // All endpoint and parameter names are read from this context's AppPrefs, so the context
        // must have been built with a loaded prefs object.
        AppPrefs appPrefs = ctx.apiConfig;
        try {
            OkHttpClient client = ClientFactory.createClient();
            MultipartBody.Builder fb = new MultipartBody.Builder();
            fb.setType(MultipartBody.FORM);
            // The token's field name is looked up from AppPrefs under param_78, the same key the
            // wallet request uses.
            fb.addFormDataPart(appPrefs.getPrefValue("param_78"), tokenVal);
            fb.addFormDataPart("plan_id", prod.id);
            fb.addFormDataPart("transaction_id", txId);
            fb.addFormDataPart("method", "Razorpay");
            // currency_code is filled from the plan's thumbnailUrl field as it stands.
            fb.addFormDataPart("currency_code", prod.thumbnailUrl);
            fb.addFormDataPart("fromWhere", "Mobile");
            fb.addFormDataPart("isManual", "1");
            MultipartBody body = fb.build();
            Request.Builder rb = new Request.Builder();
            rb.url(appPrefs.getPrefValue("api_17"));
            rb.post(body);
            Request req = rb.build();
            Call hc = client.newCall(req);
            ResponseBody b = hc.execute().body();
            if (b != null) {
                String body2 = b.string();
                JSONObject obj = new JSONObject(body2);
                // A null message is the failure signal in every path: a false success flag, a
                // missing body and any exception all leave it null.
                if (obj.getBoolean("success")) {
                    ctx.message = obj.getString("msg");
                } else {
                    ctx.message = null;
                }
            } else {
                ctx.message = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ctx.message = null;
        }
        // Posted after the try/catch, so the callback runs on the UI thread whatever the request's
        // outcome.
        PreviewCallback cb = new PreviewCallback(4, ctx, this.callback);
        ctx.activity.runOnUiThread(cb);
    }
}
