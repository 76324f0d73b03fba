package paymentbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_payment: header, back button and the payment WebView.
 */
public final class ActivityPaymentBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout header;
    public final AppCompatImageView loutBack;
    public final WebView webView;

    public ActivityPaymentBinding(RelativeLayout root, RelativeLayout header, AppCompatImageView loutBack, WebView webView) {
        this.root = root;
        this.header = header;
        this.loutBack = loutBack;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
