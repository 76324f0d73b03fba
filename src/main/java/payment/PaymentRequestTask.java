package payment;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.callbacks4.CallbackDispatcher2;
import app.dispatch2.DispatchTask;
import app.model2.ProductInfo;

import bk.e_2;

import xj.a0_2;
import xj.b0_2;
import xj.d0_2;
import xj.t_2;
import xj.v_2;
import xj.x_2;
import xj.z_2;

public final class PaymentRequestTask implements Runnable {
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
            v_2.a_2 builder = new v_2.a_2();
            builder.a(2L, TimeUnit.MINUTES);
            builder.c(TimeUnit.MINUTES);
            builder.b(2L, TimeUnit.MINUTES);
            v_2 client = new v_2(builder);
            Pattern pat = t_2.d;
            t_2 typ = t_2.a_2.b("application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            body.append(k1).append("=").append(v1).append("&");
            body.append(k2).append("=").append(p.id).append("&");
            body.append(k3).append("=").append(p.title).append("&");
            body.append(k4).append("=").append(amt).append("&");
            body.append(k5).append("=").append(p.thumbnailUrl).append("&");
            body.append("fromWallet=");
            String fw = this.fromWallet ? "1" : "0";
            body.append(fw);
            body.append("&pay_mode=").append(pm);
            z_2 rb = a0_2.a_2.a(body.toString(), typ);
            x_2.a_2 breq = new x_2.a_2();
            breq.f(url);
            breq.d("POST", rb);
            breq.a("Content-Type", "application/x-www-form-urlencoded");
            x_2 req = breq.b();
            e_2 call = new e_2(client, req, false);
            b0_2 res = call.f();
            d0_2 b = res.g;
            if (b != null && res.d == 200) {
                byt.response = new JSONObject(b.n());
                if (byt.response.has("message")) {
                    byt.hasError = true;
                    byt.message = byt.response.getString("message");
                }
            } else {
                byt.hasError = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            byt.hasError = true;
        }
        DispatchTask dispatch = new DispatchTask(2, st, this.callback);
        st.activity.runOnUiThread(dispatch);
    }
}
