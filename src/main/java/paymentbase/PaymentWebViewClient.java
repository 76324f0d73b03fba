package paymentbase;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bit.billing.activities.CraftyPaymentBillingActivity;

/**
 * Watches the payment page. Reaching the success URL returns RESULT_OK; reaching the cancel URL
 * returns 403, which the method screen answers with the refund notice. The page itself tells the
 * server about the payment, so nothing is granted here.
 */
public final class PaymentWebViewClient extends WebViewClient {
    public final CraftyPaymentBillingActivity activity;

    public PaymentWebViewClient(CraftyPaymentBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideLoader();
        handleUrl(url);
    }

    private boolean handleUrl(String url) {
        if (url == null || activity.isFinishing()) {
            return false;
        }
        if (activity.successUrl != null && url.startsWith(activity.successUrl)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        }
        if (activity.cancelUrl != null && url.startsWith(activity.cancelUrl)) {
            activity.setResult(403, new Intent());
            activity.finish();
            return true;
        }
        return false;
    }
}
