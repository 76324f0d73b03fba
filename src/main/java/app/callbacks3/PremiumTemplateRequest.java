/*
 * Dialog callback that turns a confirmed premium-template purchase into a ProductInfo. The
 * template's id, type and prices in both currencies go into a one-element JSON array stored as the
 * product id. The price is taken from the INR or USD value depending on the currency. With no user
 * profile loaded it launches SignInActivity through the activity's launcher, passing an
 * EventDispatcher that holds this request and the product. Otherwise it opens payment directly.
 * Cancelling does nothing.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;

import com.bit.MainApplication;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.craftyvideo.activities.SaveVideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.activity.BaseActivity;
import app.files.FileUtils;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import app.callback.EventDispatcher;
import app.payment.PaymentInfo;
import callback.DialogCallback;

public final class PremiumTemplateRequest implements DialogCallback {

    public final SaveVideoActivity activity;
    public final String currency;
    public final String description;
    /**
     * Holds both currency values; the currency string picks which of them becomes the product
     * price.
     */
    public final PaymentInfo plan;

    public PremiumTemplateRequest(SaveVideoActivity saveVideoActivity, PaymentInfo paymentInfo, String description, String currency) {
        this.activity = saveVideoActivity;
        this.plan = paymentInfo;
        this.description = description;
        this.currency = currency;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        SaveVideoActivity saveVideoActivity = this.activity;
        PaymentInfo paymentInfo = this.plan;
        ProductInfo productInfo = new ProductInfo();
        JSONObject item = new JSONObject();
        try {
            item.put("id", saveVideoActivity.videoModel.videoId);
            item.put("type", 4);
            item.put("inrVal", paymentInfo.inrVal);
            item.put("usdVal", paymentInfo.usdVal);
            item.put("inrAmount", paymentInfo.inrAmount);
            item.put("usdAmount", paymentInfo.usdAmount);
            JSONArray items = new JSONArray();
            items.put(item);
            // The id field holds the whole serialized array, not just the template id.
            productInfo.id = items.toString();
            productInfo.title = saveVideoActivity.videoModel.videoName;
            productInfo.imageUrl = "Premium template";
            productInfo.thumbnailUrl = saveVideoActivity.videoModel.videoThumb;
            productInfo.category = this.description;
            productInfo.description = this.description;
            // The comparison ignores case, so "inr" also selects inrVal; any other currency uses
            // usdVal. A null currency throws NullPointerException, which the catch below handles.
            productInfo.price = this.currency.equalsIgnoreCase("INR") ? paymentInfo.inrVal : paymentInfo.usdVal;
            Context context = saveVideoActivity.rootActivity;
            int appDefaultValue = MainApplication.DEFAULT_STATE;
            UserProfile userProfile = ((MainApplication) context.getApplicationContext()).analytics;
            if (userProfile == null) {
                // Not signed in yet: sign in first, then continue with the request
                BaseActivity baseActivity = saveVideoActivity.rootActivity;
                int signInDefaultValue = SignInActivity.DEFAULT_VALUE;
                Intent intent = new Intent(baseActivity, SignInActivity.class);
                // The launcher gets both this request and the product, so the purchase can carry
                // on with the same ProductInfo after sign-in.
                saveVideoActivity.rootActivity.launcher.launch(intent, new EventDispatcher(16, this, productInfo));
            } else {
                SaveVideoActivity.startPaymentActivity(saveVideoActivity, productInfo, userProfile);
            }
        } catch (Exception e) {
            // Any exception, from building the JSON through launching sign-in or payment, ends in
            // this toast instead of propagating.
            FileUtils.showToast(saveVideoActivity.rootActivity, "Something went wrong!");
        }
    }
}
