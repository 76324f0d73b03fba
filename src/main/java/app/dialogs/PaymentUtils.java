package app.dialogs;

import android.content.Intent;

import app.access.StringUtils;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

/**
 * Starts the payment screen for a single product, such as one premium template.
 */
public final class PaymentUtils {

    /**
     * Opens the payment-mode screen for the signed-in user with the product to pay. The premium
     * screen's plans come with both flags true, a premium template with both false. A purchase
     * reloads the user; only a plan (subscription) marks the user premium before the reload.
     */
    public static void startPayment(BaseActivity activity, ProductInfo product, boolean subscription, boolean business) {
        UserProfile user = CraftyApp.getConfig(activity);
        Intent intent = new Intent(activity, PaymentModeBillingActivity.class);
        intent.putExtra("privacyPolicy", activity.helper.getPrivacyPolicy());
        intent.putExtra("userId", user.uid);
        intent.putExtra("strEmail", StringUtils.isNullOrNullString(user.email) ? "" : user.email);
        intent.putExtra("pay_mode", "subs");
        intent.putExtra("premiumModel", product);
        activity.resultLauncher.launch(intent, new PurchaseSuccessListenerWithClick(activity, subscription, product, user, business));
    }
}
