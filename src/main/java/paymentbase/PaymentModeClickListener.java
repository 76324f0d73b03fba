package paymentbase;

import android.view.View;

import com.bit.billing.activities.PaymentModeBillingActivity;

import app.callbacks4.CallbackDispatcher2;
import payment.PaymentRequestTask;

/**
 * Click handling of the payment method screen. Kind 0 is the Razorpay button: it asks the payment
 * server for a Razorpay order for the plan, and the reply opens the Razorpay checkout.
 */
public final class PaymentModeClickListener implements View.OnClickListener {
    public final PaymentModeBillingActivity activity;
    public final int kind;

    public PaymentModeClickListener(PaymentModeBillingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PaymentModeBillingActivity screen = activity;
            screen.showLoader();
            // The form carries the same fields as the web payment page, posted to base URL +
            // "razorpay".
            new Thread(new PaymentRequestTask(screen.paymentHelper, screen.userIdKey, screen.userId,
                    screen.premiumIdKey, screen.premiumModel, screen.planNameKey, screen.amountKey,
                    screen.price, screen.validityKey, screen.fromWallet, screen.payMode,
                    screen.baseUrl + "razorpay", new CallbackDispatcher2(screen, 0))).start();
        }
    }
}
