/*
 * Kind 0 opens the custom order policy page in a web view; any other kind applies or removes a
 * promo code. The policy URL is stored encrypted in the app's preferences and is decrypted before
 * launch. Applying a code starts a background check whose result reaches
 * PlaceOrderErrorCallback.onPromoChecked. Removing a code happens locally.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.norriza.art.activities.WebViewActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.callbacks4.DispatchTask2;
import app.helpers.CountHolder;
import app.access.AppPrefs;
import app.access.SecureText;

public final class PolicyClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public PolicyClickListener(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = PlaceCustomOrderActivity.defaultOffset;
                try {
                    if (false) {
                        throw new ClassNotFoundException();
                    }
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    AppPrefs appPrefs = activity.rootActivity.helper;
                    // The stored "customOrderPolicy" value is decrypted with the helper's
                    // keyToDecryption, and its text is passed as the page URL.
                    intent.putExtra("url", SecureText.decrypt(appPrefs.keyToDecryption, appPrefs.prefs.getString("customOrderPolicy", null)).text);
                    intent.putExtra("title", "Custom Order Policy");
                    intent.setFlags(268566528);
                    activity.rootActivity.startActivity(intent);
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PlaceCustomOrderActivity this$0 = activity;
                // Pressing again after a successful apply removes the promo without asking the
                // server: the discount drops to 0 and the summary is repriced.
                if (this$0.promoApplied) {
                    this$0.promoApplied = false;
                    this$0.discountPercent = 0;
                    this$0.updatePriceSummary();
                    return;
                }
                this$0.showProgress();
                String trim = this$0.b.edtPromotionalCode.getEditableText().toString().trim();
                this$0.b.edtPromotionalCode.clearFocus();
                CountHolder countHolder = this$0.orderHelper;
                DispatchTask2 task = new DispatchTask2(countHolder, this$0.launchParam, trim, new PlaceOrderErrorCallback(this$0), 2);
                // The shared CountHolder is reset before the thread starts, so the callback does
                // not see a previous check's success, message or discount.
                countHolder.success = false;
                countHolder.message = null;
                countHolder.count = 0;
                new Thread(task).start();
                return;
        }
    }
}
