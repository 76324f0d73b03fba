package app.listeners;

import app.callbacks.PremiumPurchaseCallback;
import app.util.ThreadUtils;

import com.norriza.art.activities.PreviewTemplateActivity;

/**
 * "Watch" button of the premium-template prompt: shows a rewarded ad and, once rewarded, opens the
 * template. {@code kind} 6 is that prompt; object is the PremiumPurchaseCallback.
 */
public final class DialogCallbackAdapter implements ConfirmCallback2 {
    public final Object object;
    public final int kind;

    public DialogCallbackAdapter(Object object, int kind) {
        this.object = object;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        PreviewTemplateActivity activity = ((PremiumPurchaseCallback) object).activity;
        ThreadUtils.showMessage(activity, "Unable to load video ad, please try again later.", rewarded -> {
            if (rewarded) {
                activity.openTemplate(true, false);
            }
        });
    }
}
