package app.helpers;

import ui.activity.BaseActivity;

/**
 * Result of a promo code check on the place-order screen: success, the server message and the
 * discount percent (count). Filled by app.callbacks4.DispatchTask2 kind 2.
 */
public final class CountHolder {
    public final BaseActivity owner;
    public boolean success = false;
    public String message;
    public int count = 0;

    public CountHolder(BaseActivity owner) {
        this.owner = owner;
    }

    /**
     * Receives the promo check result on the UI thread.
     */
    public interface CountCallback {
        void onPromoChecked(CountHolder result);
    }
}
