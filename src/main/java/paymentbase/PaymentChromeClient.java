package paymentbase;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bit.billing.activities.CraftyPaymentBillingActivity;

/**
 * Lets the back button work once the payment page has fully loaded; until then back is ignored.
 */
public final class PaymentChromeClient extends WebChromeClient {
    public final CraftyPaymentBillingActivity activity;

    public PaymentChromeClient(CraftyPaymentBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.backAllowed = true;
            activity.hideLoader();
        }
    }
}
