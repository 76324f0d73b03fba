package payment;

import android.app.Activity;

import app.access.AppPrefs;

public final class PaymentContext {
    public final AppPrefs apiConfig;
    public final Activity activity;
    public String message = null;

    public PaymentContext(Activity activity, AppPrefs appPrefs) {
        this.activity = activity;
        this.apiConfig = appPrefs;
    }

    public interface Callback {
        /** Loads the payment plans again (the premium screen, after a plan change). */
        void reloadPlans();
    }
}
