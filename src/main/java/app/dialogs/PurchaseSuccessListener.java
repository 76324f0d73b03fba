/*
 * Handles the result of a purchase flow and acts only on RESULT_OK. On success it shows a
 * "Purchase successfully" message and the activity's dialog, marks the user premium in the app's
 * analytics object and through ThreadUtils, and logs the amount and currency to AppEventsLogger.
 * It then reloads the purchased item by uid through AssetLoader; when that load calls back, the
 * dialog is dismissed and onPurchased is clicked.
 */
package app.dialogs;

import android.util.Log;
import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

import app.util.ThreadUtils;
import app.callbacks.PremiumButtonClickListener;
import app.content.loader.AssetLoader;
import app.model2.ProductInfo;
import app.model2.UserProfile;

import ka.ActivityLauncher;
import app.files.FileUtils;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import androidx.activity.result.ActivityResult;

public final class PurchaseSuccessListener implements ActivityLauncher.ResultCallback {
    public final BaseActivity activity;
    public final boolean applyPremium;
    public final ProductInfo product;
    public final UserProfile purchaseItem;
    public final View.OnClickListener onPurchased;

    public PurchaseSuccessListener(BaseActivity activity, ProductInfo product, UserProfile purchaseItem, PremiumButtonClickListener onPurchased) {
        this.activity = activity;
        // This constructor fixes applyPremium to true, so premium is always applied on a
        // successful result.
        this.applyPremium = true;
        this.product = product;
        this.purchaseItem = purchaseItem;
        this.onPurchased = onPurchased;
    }

    @Override
    public final void onResult(Object object) {
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, skips every step
        // below.
        if (((ActivityResult) object).getResultCode() == -1) {
            FileUtils.showMessage(activity, "Purchase successfully");
            activity.showDialog();
            if (applyPremium) {
                ((CraftyApp) activity.getApplicationContext()).analytics.isPremium = true;
                ThreadUtils.updatePremium(true, activity);
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            BigDecimal amount = BigDecimal.valueOf(product.price);
            // Currency.getInstance throws IllegalArgumentException unless the string is a valid
            // ISO 4217 code, which would end the handler before the asset load runs.
            Currency currency = Currency.getInstance(product.thumbnailUrl);
            logger.logPurchase(amount, currency);
            new AssetLoader(activity, activity.helper).fetch(purchaseItem.uid, true, profile -> {
                activity.dismissDialog();
                // onClick receives null, so the listener must not rely on the clicked view.
                onPurchased.onClick(null);
            });
        }
    }
}
