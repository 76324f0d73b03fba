package payment;

import org.json.JSONObject;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.callbacks4.CallbackDispatcher3;
import app.model2.ProductInfo;

import preview.PreviewCallback;

import xj.d0_2;
import xj.u_2;
import xj.v_2;
import xj.x_2;

import bk.e_2;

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
        AppPrefs appPrefs = ctx.apiConfig;
        try {
            v_2 client = ClientFactory.createClient();
            u_2.a_2 fb = new u_2.a_2();
            fb.d(u_2.f);
            fb.a(appPrefs.getPrefValue("param_78"), tokenVal);
            fb.a("plan_id", prod.id);
            fb.a("transaction_id", txId);
            fb.a("method", "Razorpay");
            fb.a("currency_code", prod.thumbnailUrl);
            fb.a("fromWhere", "Mobile");
            fb.a("isManual", "1");
            u_2 body = fb.c();
            x_2.a_2 rb = new x_2.a_2();
            rb.f(appPrefs.getPrefValue("api_17"));
            rb.e(body);
            x_2 req = rb.b();
            e_2 hc = new e_2(client, req, false);
            d0_2 b = hc.f().g;
            if (b != null) {
                String body2 = b.n();
                JSONObject obj = new JSONObject(body2);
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
        PreviewCallback cb = new PreviewCallback(4, ctx, this.callback);
        ctx.activity.runOnUiThread(cb);
    }
}
