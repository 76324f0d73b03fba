package app.dialogs;

import android.util.Log;
import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

import app.state.ThreadUtils;
import app.callback.ActionCallback;
import app.callbacks.PremiumButtonClickListener;
import app.content.loader.AssetLoader;
import app.model2.ProductInfo;
import app.model2.UserProfile;

import app.results.ActivityLauncher;
import app.utils.FileUtils;
import app.safety.SafeRunner;
import app.logging.AutoLogChecker;

import java.math.BigDecimal;
import java.util.Currency;

public final class PurchaseSuccessListener implements ActivityLauncher.ResultCallback {
    public final BaseActivity activity;
    public final boolean applyPremium;
    public final ProductInfo product;
    public final UserProfile purchaseItem;
    public final View.OnClickListener onPurchased;

    public PurchaseSuccessListener(BaseActivity activity, ProductInfo product, UserProfile purchaseItem, PremiumButtonClickListener onPurchased) {
        this.activity = activity;
        this.applyPremium = true;
        this.product = product;
        this.purchaseItem = purchaseItem;
        this.onPurchased = onPurchased;
    }

    @Override
    public final void onResult(Object object) {
        if (((androidx.activity.result.a_2) object).a == -1) {
            FileUtils.showMessage(activity, "Purchase successfully");
            activity.showDialog();
            if (applyPremium) {
                ((CraftyApp) activity.getApplicationContext()).appState.isPremium = true;
                ThreadUtils.updatePremium(true, activity);
            }
            com.facebook.appevents.l_2 logger = new com.facebook.appevents.l_2(activity, null);
            BigDecimal amount = BigDecimal.valueOf(product.price);
            Currency currency = Currency.getInstance(product.thumbnailUrl);
            if (!SafeRunner.isDisabled(logger)) {
                try {
                    if (!SafeRunner.isDisabled(logger)) {
                        try {
                            if (AutoLogChecker.isEnabled()) {
                                Log.w(com.facebook.appevents.l_2.c,
                                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                            }
                            logger.g(amount, currency, null, false);
                        } catch (Throwable e) {
                            SafeRunner.handleThrowable(logger, e);
                        }
                    }
                } catch (Throwable e) {
                    SafeRunner.handleThrowable(logger, e);
                }
            }
            new AssetLoader(activity, activity.helper).fetch(purchaseItem.uid, true, new ActionCallback(8, activity, onPurchased));
        }
    }
}
