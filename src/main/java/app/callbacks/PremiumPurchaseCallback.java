/*
 * Answers a two-choice dialog on the template preview screen. Cancelling opens PremiumActivity
 * through the base activity's result launcher. Confirming packs the template id and the four
 * values of the chosen price tier into a one-element JSON array, fills a ProductInfo with it and
 * the price for the given currency, and then, when CraftyApp.getConfig returns null, launches
 * SignInActivity with that product in the result callback; otherwise it starts payment directly.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.CallbackDispatcher3;
import app.dialogs.PaymentUtils;
import app.files.FileUtils;
import app.listeners.CallbackAdapter;
import app.model.TemplateDesign;
import app.model2.ProductInfo;
import app.payment.PaymentInfo;
import callback.DialogCallback;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.auth.SignInActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PremiumPurchaseCallback implements DialogCallback {
    public final PreviewTemplateActivity activity;
    public final PaymentInfo priceTier;
    public final String itemId;
    public final String currency;

    public PremiumPurchaseCallback(PreviewTemplateActivity activity, PaymentInfo priceTier, String id, String currency) {
        this.activity = activity;
        this.priceTier = priceTier;
        this.itemId = id;
        this.currency = currency;
    }

    @Override
    public final void onCancel() {
        BaseActivity baseActivity = activity;
        Intent intent = new Intent(baseActivity.activity, PremiumActivity.class);
        // CallbackAdapter 14, holding this callback, receives the PremiumActivity result.
        CallbackAdapter callback = new CallbackAdapter(this, 14);
        baseActivity.resultLauncher.launch(intent, callback);
    }

    @Override
    public final void onConfirm() {
        // ProductInfo fields carry other data here: imageUrl holds the label, thumbnailUrl the
        // currency code, and category and description the item id.
        ProductInfo productList = new ProductInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            PaymentInfo priceTier = this.priceTier;
            PreviewTemplateActivity activity = this.activity;
            TemplateDesign model = activity.templateModel;
            jsonObject.put("id", model.templateId);
            jsonObject.put("type", 0);
            jsonObject.put("inrVal", priceTier.inrVal);
            jsonObject.put("usdVal", priceTier.usdVal);
            jsonObject.put("inrAmount", priceTier.inrAmount);
            jsonObject.put("usdAmount", priceTier.usdAmount);
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(jsonObject);
            // The id field carries the JSON array text, one object with id, type and the four tier
            // values.
            productList.id = jSONArray.toString();
            productList.title = activity.templateModel.templateName;
            productList.imageUrl = "Premium template";
            productList.thumbnailUrl = currency;
            productList.category = productList.description = itemId;
            // Any currency other than INR, compared ignoring case, is charged the USD value; "inr"
            // picks inrVal. A null currency throws here and ends in the toast below.
            productList.price = currency.equalsIgnoreCase("INR") ? priceTier.inrVal : priceTier.usdVal;

            if (CraftyApp.getConfig(activity.activity) == null) {
                Intent intent = new Intent(activity.activity, SignInActivity.class);
                // CallbackDispatcher3 8 holds this callback and the product for the sign-in
                // result.
                activity.activity.resultLauncher.launch(intent, new CallbackDispatcher3(8, this, productList));
            } else {
                PaymentUtils.startPayment(activity.activity, productList, false, false);
            }
        } catch (Exception e) {
            // Any exception, from building the JSON, a null template or currency, or the launch,
            // ends in the same toast and no payment starts.
            FileUtils.showToast(activity.activity, "Something went wrong!");
        }
    }
}
