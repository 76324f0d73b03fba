/*
 * Loads a payment page in a WebView by posting a URL-encoded form built from intent extras.
 * onCreate inflates the layout and fails fast if the header, back button or WebView is missing. It
 * then reads the server address, page path, form field names and plan data from the intent, posts
 * the form to baseUrl + mode, and attaches the payment WebView and Chrome clients. The back key
 * does nothing while backAllowed is false, and the loader shown before loading is hidden again in
 * onDestroy.
 */
package com.bit.billing.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.click.ClickHandler;
import app.model2.ProductInfo;
import paymentbase.BaseBillingActivity;
import paymentbase.PaymentChromeClient;
import paymentbase.PaymentWebViewClient;
import paymentbinding.ActivityPaymentBinding;
import util.AppUtils;

import com.norriza.art.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CraftyPaymentBillingActivity extends BaseBillingActivity {

    public static final int DEFAULT_CODE = 0;

    public String userId;
    public String baseUrl;
    public String mode;
    /**
     * These hold the names of the form fields, not their values; the values come from userId,
     * premiumModel and finalAmount when the body is built.
     */
    public String userIdKey;
    public String premiumIdKey;
    public String planNameKey;
    public String amountKey;
    public String validityKey;
    public String successUrl;
    public String cancelUrl;
    /**
     * Falls back to 0.0 when the caller sent no "finalVal" extra, so a missing price is posted as
     * "0.0".
     */
    public double finalAmount;
    public String payMode;
    public boolean fromWallet;

    public ProductInfo premiumModel;

    public ActivityPaymentBinding binding;

    /**
     * Starts false, so onBackPressed swallows the back key until other code sets this public field
     * to true.
     */
    public boolean backAllowed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the same root later becomes both the binding root and the
        // content view.
        View root = getLayoutInflater().inflate(R.layout.activity_payment, null, false);
        RelativeLayout header = (RelativeLayout) AppUtils.findChildViewById(root, R.id.header);
        AppCompatImageView loutBack = (AppCompatImageView) AppUtils.findChildViewById(root, R.id.loutBack);
        WebView webView = (WebView) AppUtils.findChildViewById(root, R.id.webView);

        // Report the first required view missing from the layout
        int missingId = 0;
        if (header == null) {
            missingId = R.id.header;
        } else if (loutBack == null) {
            missingId = R.id.loutBack;
        } else if (webView == null) {
            missingId = R.id.webView;
        }
        // Generated resource IDs are never zero, so zero here means every required view was found.
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new ActivityPaymentBinding((RelativeLayout) root, header, loutBack, webView);
        setContentView((RelativeLayout) root);

        // Missing extras come back null; the keys match the ones
        // PaymentModeBillingActivity.launchPayment writes.
        userId = getIntent().getStringExtra("userId");

        baseUrl = getIntent().getStringExtra("api_28");
        mode = getIntent().getStringExtra("mode");
        userIdKey = getIntent().getStringExtra("param_78");
        premiumIdKey = getIntent().getStringExtra("pp_1");
        planNameKey = getIntent().getStringExtra("pp_2");
        amountKey = getIntent().getStringExtra("pp_3");
        validityKey = getIntent().getStringExtra("pp_4");
        successUrl = getIntent().getStringExtra("s_url");
        cancelUrl = getIntent().getStringExtra("c_url");
        payMode = getIntent().getStringExtra("pay_mode");
        finalAmount = getIntent().getDoubleExtra("finalVal", 0.0);
        fromWallet = getIntent().getBooleanExtra("fromWallet", false);

        premiumModel = (ProductInfo) getIntent().getSerializableExtra("premiumModel");

        // Without a plan model no form can be built, so the else branch shows "Error" and closes
        // the activity.
        boolean proceed = premiumModel != null;

        binding.loutBack.setOnClickListener(new ClickHandler(this, 2));

        if (proceed) {

            showLoader();

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

            // Cache and history are cleared so each load starts without pages or back entries from
            // an earlier session in this WebView.
            binding.webView.clearCache(true);
            binding.webView.clearHistory();
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            try {
                // Form body posted to the payment page
                String body = userIdKey + "=" + URLEncoder.encode(userId, "UTF-8");
                // Values are URL-encoded but field names are not, so a name containing '&' or '='
                // would split the form. URLEncoder.encode throws on a null value, so userId,
                // title, thumbnailUrl and payMode must all be present.
                body = body + "&" + premiumIdKey + "=" + URLEncoder.encode(String.valueOf(premiumModel.id), "UTF-8");
                body = body + "&" + planNameKey + "=" + URLEncoder.encode(premiumModel.title, "UTF-8");
                // String.valueOf of a double always carries a decimal part; for example 100
                // becomes "100.0" and 9.99 becomes "9.99".
                body = body + "&" + amountKey + "=" + URLEncoder.encode(String.valueOf(finalAmount), "UTF-8");
                body = body + "&" + validityKey + "=" + URLEncoder.encode(premiumModel.thumbnailUrl, "UTF-8");
                // The boolean is sent as "1" or "0".
                body = body + "&fromWallet=" + URLEncoder.encode(fromWallet ? "1" : "0", "UTF-8")
                        + "&pay_mode=" + URLEncoder.encode(payMode, "UTF-8");

                // The path is appended to baseUrl with no separator, so baseUrl must end where
                // mode can follow directly.
                binding.webView.postUrl(baseUrl + mode, body.getBytes());

                binding.webView.setWebViewClient(new PaymentWebViewClient(this));

                binding.webView.setWebChromeClient(new PaymentChromeClient(this));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

                AppUtils.showToast(this, "Error");
                finish();
            }
        } else {
            AppUtils.showToast(this, "Error");
            finish();
        }
    }

    @Override
    public final void onBackPressed() {

        // Back navigation stays blocked until it is allowed
        if (!backAllowed) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Hides the loader shown in onCreate in case the activity closes before the page handlers
        // hide it.
        hideLoader();
    }
}
