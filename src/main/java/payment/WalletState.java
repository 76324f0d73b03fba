/*
 * Carries a wallet result filled on a background thread (success flag, numeric value, currency
 * symbol and display string) plus the billing activity used to post it back to the UI thread.
 */
package payment;

import paymentbase.BaseBillingActivity;

public final class WalletState {
    public boolean success = false;
    public boolean cancelled = false;
    public final BaseBillingActivity activity;
    public double value;
    public String currencySymbol;
    public String valueStr;

    public WalletState(BaseBillingActivity activity) {
        this.activity = activity;
    }

    public interface Callback {
    }
}
