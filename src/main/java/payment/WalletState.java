package payment;

import app.clicks.PaymentActivity;

public final class WalletState {
    public boolean success = false;
    public final PaymentActivity activity;
    public double value;
    public String currencySymbol;
    public String valueStr;

    public WalletState(PaymentActivity activity) {
        this.activity = activity;
    }

    public interface Callback {
    }
}
