/*
 * Shows the chosen plan and the payment options, and passes the user's choice either to
 * CraftyPaymentBillingActivity or to Razorpay's result callbacks. onCreate draws the window edge
 * to edge and checks that every required view exists. It also loads the server address and form
 * field names from app preferences. When both the application's PaymentMethods config and the
 * intent's ProductInfo are present, it hides disabled providers, wires the click listeners and
 * fills the plan labels. If referral is enabled, it also starts a wallet sync on a background
 * thread. launchPayment copies the collected values into an intent and starts the WebView activity
 * through the base class's result launcher.
 */
package com.bit.billing.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.callbacks2.CallbackDispatcher;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.access.AppPrefs;
import app.access.DimenUtils;
import app.access.SecureText;
import billing.PaymentMethods;
import app.listeners.ListenerDispatcher;
import app.model2.ProductInfo;
import modebinding.ActivityPaymentModeBinding;
import paymentbase.BaseBillingActivity;
import paymentbase.PaymentModeClickListener;
import ka.ActivityLauncher;
import app.fragment.violation.ViolationTask;
import util.AppUtils;

import com.bit.MainApplication;
import com.norriza.art.R;
import com.razorpay.PaymentResultListener;

import kotlin.jvm.internal.Intrinsics;

import payment.AccountSyncTask;
import payment.PaymentContext;
import payment.SubscriptionState;
import payment.WalletState;

import text.TextMatch;

/**
 * Implements Razorpay's PaymentResultListener, so the SDK reports the outcome of a checkout
 * through onPaymentSuccess and onPaymentError.
 */
public final class PaymentModeBillingActivity extends BaseBillingActivity implements PaymentResultListener {
    public static final int DEFAULT_CODE = 0;
    public ActivityPaymentModeBinding binding;
    public PaymentContext paymentHandler;
    public SubscriptionState paymentHelper;
    public PaymentMethods appConfig;
    public ProductInfo premiumModel;

    public String userId;
    public String baseUrl;
    public String userIdKey;
    public String premiumIdKey;
    public String planNameKey;
    public String amountKey;
    public String validityKey;
    public String successUrl;
    public String cancelUrl;
    public String currencySymbolDefault = "$";
    // Symbol of the wallet currency and the price left to pay once the wallet is applied.
    public String currencySymbol = "$";
    public double totalAmount;
    // Page the privacy policy link opens in the browser.
    public String paymentUrl;


    /**
     * Set from the plan's price in onCreate and sent as "finalVal" by launchPayment, where it
     * becomes the amount posted to the payment page.
     */
    public double price;

    public String payMode;
    /**
     * Never set in this class, so it is forwarded as false unless other code changes it first.
     */
    public boolean fromWallet;
    public double amount;
    public String walletFlag;

    /**
     * Shows a one-button message dialog over the given activity. The title is always hidden. A
     * null message hides the description; any other message is shown with 20 dp of top padding.
     * The dialog cannot be cancelled by back or by an outside touch, so only the submit button's
     * listener can close it.
     */
    public static void showAlert(BaseBillingActivity activity, String message) {
        Intrinsics.checkNotNull(activity);

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.payment_alert_dialog);

        Window window = dialog.getWindow();

        Intrinsics.checkNotNull(window);
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.show();

        AppCompatTextView textTitle = dialog.findViewById(R.id.title);
        AppCompatTextView textDesc = dialog.findViewById(R.id.description);
        AppCompatTextView tvSubmit = dialog.findViewById(R.id.tvSubmit);

        textTitle.setVisibility(View.GONE);

        if (message == null) {
            textDesc.setVisibility(View.GONE);
        } else {
            textDesc.setText(message);
            textDesc.setVisibility(View.VISIBLE);
            textDesc.setPadding(0, DimenUtils.dpToPx(20), 0, 0);
        }

        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setOnClickListener(new ButtonClickListener(dialog, 2));
    }

    /**
     * Kotlin-style lateinit access: it returns the binding or throws
     * UninitializedPropertyAccessException. The final throw is never reached because the
     * Intrinsics call always throws. Callers must therefore not use it before onCreate assigns
     * binding.
     */
    public final ActivityPaymentModeBinding getBinding() {
        ActivityPaymentModeBinding currentBinding = binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onPaymentError(int i, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        AppUtils.showToast(this, "Cancelled");
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // Shows the loader and runs ViolationTask with the payment ID 2000 ms later, on the looper
        // of the calling thread.
        Intrinsics.checkNotNullParameter(razorpayPaymentID, "token");

        showLoader();
        new Handler().postDelayed(new ViolationTask(razorpayPaymentID, 7, this), 2000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View decorView = window.getDecorView();

        decorView.setSystemUiVisibility(1280);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Clear the translucent status and navigation bar flags
        attrs.flags &= 0xf3ffffff;
        window.setAttributes(attrs);
        // A status bar color of 0 is fully transparent, so the content laid out behind the bar
        // shows through.
        window.setStatusBarColor(0);

        View view = getLayoutInflater().inflate(R.layout.activity_payment_mode, null, false);
        AppCompatTextView btnAddOrRemove = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.btnAddOrRemove);
        LinearLayout btnPaypal = (LinearLayout) AppUtils.findChildViewById(view, R.id.btnPaypal);
        AppCompatTextView btnPrivacyPolicy = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.btnPrivacyPolicy);
        AppCompatImageView btnRazorpay = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.btnRazorpay);
        RelativeLayout header = (RelativeLayout) AppUtils.findChildViewById(view, R.id.header);
        AppCompatImageView iVLogo = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.iVLogo);
        AppCompatImageView ivReferCoin = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.ivReferCoin);
        AppCompatImageView loutBack = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.loutBack);
        LinearLayout loutCreditCard = (LinearLayout) AppUtils.findChildViewById(view, R.id.loutCreditCard);
        LinearLayout loutDebitCard = (LinearLayout) AppUtils.findChildViewById(view, R.id.loutDebitCard);
        LinearLayout loutOther = (LinearLayout) AppUtils.findChildViewById(view, R.id.loutOther);
        LinearLayout loutPayNow = (LinearLayout) AppUtils.findChildViewById(view, R.id.loutPayNow);
        LinearLayout loutPayments = (LinearLayout) AppUtils.findChildViewById(view, R.id.loutPayments);
        LinearLayout loutPrice = (LinearLayout) AppUtils.findChildViewById(view, R.id.loutPrice);
        NestedScrollView nestedScrollView = (NestedScrollView) AppUtils.findChildViewById(view, R.id.nestedScrollView);
        RelativeLayout rvWallet = (RelativeLayout) AppUtils.findChildViewById(view, R.id.rvWallet);
        LinearLayout stripeLy = (LinearLayout) AppUtils.findChildViewById(view, R.id.stripeLy);
        AppCompatTextView tvOldPrice = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.tvOldPrice);
        AppCompatTextView tvPlanName = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.tvPlanName);
        AppCompatTextView tvPrice = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.tvPrice);
        AppCompatTextView tvTotalEarning = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.tvTotalEarning);
        AppCompatTextView tvValidity = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.tvValidity);

        // Report the first required view missing from the layout
        int missingId = 0;
        if (btnAddOrRemove == null) {
            missingId = R.id.btnAddOrRemove;
        } else if (btnPaypal == null) {
            missingId = R.id.btnPaypal;
        } else if (btnPrivacyPolicy == null) {
            missingId = R.id.btnPrivacyPolicy;
        } else if (btnRazorpay == null) {
            missingId = R.id.btnRazorpay;
        } else if (header == null) {
            missingId = R.id.header;
        } else if (iVLogo == null) {
            missingId = R.id.iVLogo;
        } else if (ivReferCoin == null) {
            missingId = R.id.ivReferCoin;
        } else if (loutBack == null) {
            missingId = R.id.loutBack;
        } else if (loutCreditCard == null) {
            missingId = R.id.loutCreditCard;
        } else if (loutDebitCard == null) {
            missingId = R.id.loutDebitCard;
        } else if (loutOther == null) {
            missingId = R.id.loutOther;
        } else if (loutPayNow == null) {
            missingId = R.id.loutPayNow;
        } else if (loutPayments == null) {
            missingId = R.id.loutPayments;
        } else if (loutPrice == null) {
            missingId = R.id.loutPrice;
        } else if (nestedScrollView == null) {
            missingId = R.id.nestedScrollView;
        } else if (rvWallet == null) {
            missingId = R.id.rvWallet;
        } else if (stripeLy == null) {
            missingId = R.id.stripeLy;
        } else if (tvOldPrice == null) {
            missingId = R.id.tvOldPrice;
        } else if (tvPlanName == null) {
            missingId = R.id.tvPlanName;
        } else if (tvPrice == null) {
            missingId = R.id.tvPrice;
        } else if (tvTotalEarning == null) {
            missingId = R.id.tvTotalEarning;
        } else if (tvValidity == null) {
            missingId = R.id.tvValidity;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // header, iVLogo, ivReferCoin, loutPrice and nestedScrollView must exist to pass the check
        // above, but they are not kept in the binding.
        binding = new ActivityPaymentModeBinding((RelativeLayout) view, btnAddOrRemove, btnPaypal, btnPrivacyPolicy,
                btnRazorpay, loutBack, loutCreditCard, loutDebitCard, loutOther, loutPayNow, loutPayments, rvWallet,
                stripeLy, tvOldPrice, tvPlanName, tvPrice, tvTotalEarning, tvValidity);
        setContentView(getBinding().root);

        // Only the user id and pay mode come from the intent; the server address and field names
        // come from preferences, and launchPayment forwards them as extras under the same keys.
        userId = getIntent().getStringExtra("userId");
        payMode = getIntent().getStringExtra("pay_mode");
        walletFlag = activity.appPrefs.getWalletFlag();

        baseUrl = activity.appPrefs.getPrefValue("api_28");
        userIdKey = activity.appPrefs.getPrefValue("param_78");
        premiumIdKey = activity.appPrefs.getPrefValue("pp_1");
        planNameKey = activity.appPrefs.getPrefValue("pp_2");
        amountKey = activity.appPrefs.getPrefValue("pp_3");
        validityKey = activity.appPrefs.getPrefValue("pp_4");
        successUrl = activity.appPrefs.getPrefValue("s_url");
        cancelUrl = activity.appPrefs.getPrefValue("c_url");
        paymentUrl = activity.appPrefs.getPrivacyPolicy();

        MainApplication mainApplication = (MainApplication) getApplicationContext();

        // The payment-provider config lives on the application object; it may be null, and that
        // case is handled like a missing plan.
        appConfig = mainApplication.consentManager;
        ProductInfo premiumModel = this.premiumModel = (ProductInfo) getIntent().getSerializableExtra("premiumModel");

        PaymentMethods con = appConfig;
        // Computed once here; when it is false, none of the setup below runs and the last step
        // shows "Error 1" and finishes.
        boolean isLoaded = con != null && premiumModel != null;

        if (con != null && premiumModel != null) {
            paymentHelper = new SubscriptionState(this);

            paymentHandler = new PaymentContext(this, appPrefs);

            // Each provider is hidden when its flag is off, and loutOther is hidden only when both
            // PayPal and Razorpay are off. For example, with PayPal on and Razorpay off, only
            // btnRazorpay disappears and loutOther stays visible.
            if (!con.stripeEnabled) {
                getBinding().stripeLy.setVisibility(View.GONE);
            }

            Intrinsics.checkNotNull(appConfig);

            PaymentMethods appConfig = this.appConfig;

            if (!appConfig.paypalEnabled) {
                getBinding().btnPaypal.setVisibility(View.GONE);
            }
            Intrinsics.checkNotNull(this.appConfig);

            PaymentMethods appConfig2 = this.appConfig;

            if (!appConfig2.razorpayEnabled) {
                getBinding().btnRazorpay.setVisibility(View.GONE);
            }

            if (!this.appConfig.paypalEnabled && !this.appConfig.razorpayEnabled) {
                getBinding().loutOther.setVisibility(View.GONE);
            }
        }
        ProductInfo model;

        // Uses the same condition as the block above, re-checked with the fields and assigning
        // model inline.
        if (this.appConfig != null && (model = this.premiumModel) != null) {
            price = model.price;

            // Each listener takes this activity and an integer selector that picks the action it
            // runs.
            getBinding().loutBack.setOnClickListener(new ActionClickListener(this, 1));

            getBinding().btnAddOrRemove.setOnClickListener(new ClickDispatcher(this, 1));

            getBinding().loutCreditCard.setOnClickListener(new ActivityClickListener(this, 1));

            getBinding().loutDebitCard.setOnClickListener(new ButtonClickListener(this, 1));

            getBinding().btnPaypal.setOnClickListener(new ClickHandler(this, 3));

            getBinding().btnRazorpay.setOnClickListener(new PaymentModeClickListener(this, 0));

            getBinding().btnPrivacyPolicy.setOnClickListener(new ClickDispatcher2(this, 1));

            AppCompatTextView appCompatTextView = getBinding().tvPlanName;
            Intrinsics.checkNotNull(this.premiumModel);
            appCompatTextView.setText(this.premiumModel.imageUrl);
            getBinding().tvValidity.setText(this.premiumModel.title);
            // tvPrice and tvOldPrice are filled from the same field; the old price is drawn with
            // an extra paint flag.
            getBinding().tvPrice.setText(this.premiumModel.category);
            getBinding().tvOldPrice.setPaintFlags(getBinding().tvOldPrice.getPaintFlags() | 16);
            getBinding().tvOldPrice.setText(this.premiumModel.category);

            AppPrefs prefs = appPrefs;

            // The stored flag is encrypted; when decryption yields no text it is treated as "1",
            // so wallet sync runs unless the flag decrypts to a value other than "1". The
            // comparison ignores case.
            String stringValue = prefs.prefs.getString("referEnable", "");

            String decrypted = SecureText.decrypt(prefs.keyToDecryption, stringValue).text;

            if (decrypted == null) decrypted = "1";

            if (decrypted.equalsIgnoreCase("1")) {
                // The loader goes up before the sync thread starts.
                showLoader();
                WalletState walletState = new WalletState(activity);

                String uid = this.userId;

                // The INR flag is true when TextMatch.matches accepts the plan's thumbnailUrl
                // against "INR"; the same field is posted as the validity value by the WebView
                // activity.
                boolean isInr = TextMatch.matches(this.premiumModel.thumbnailUrl, "INR");

                ListenerDispatcher listener = new ListenerDispatcher(this, 1);
                walletState.cancelled = false;
                // The sync runs off the main thread with the user id, the INR flag and a
                // ListenerDispatcher for this activity; cancelled is cleared just before the
                // thread starts.
                new Thread(new AccountSyncTask(walletState, uid, isInr, listener, 0)).start();
            }
        }

        // Reached even after the setup above, but only when the config or the plan was missing.
        if (!isLoaded) {
            AppUtils.showToast(this, "Error 1");
            finish();
        }
    }

    /**
     * Starts the WebView payment page for the given path. mode is appended to baseUrl there, and
     * price travels as "finalVal". Every key written here matches one that
     * CraftyPaymentBillingActivity reads, except "stripe_pk", which holds the Stripe publishable
     * key or null when there is no config.
     */
    public final void launchPayment(String mode) {
        Intent paymentActivity = new Intent(activity, CraftyPaymentBillingActivity.class);
        paymentActivity.putExtra("mode", mode);
        paymentActivity.putExtra("userId", userId);
        paymentActivity.putExtra("api_28", baseUrl);
        paymentActivity.putExtra("param_78", userIdKey);
        paymentActivity.putExtra("pp_1", premiumIdKey);
        paymentActivity.putExtra("pp_2", planNameKey);
        paymentActivity.putExtra("pp_3", amountKey);
        paymentActivity.putExtra("pp_4", validityKey);
        paymentActivity.putExtra("s_url", successUrl);
        paymentActivity.putExtra("c_url", cancelUrl);
        paymentActivity.putExtra("pay_mode", payMode);
        paymentActivity.putExtra("fromWallet", fromWallet);
        paymentActivity.putExtra("finalVal", price);
        paymentActivity.putExtra("premiumModel", premiumModel);
        PaymentMethods appConfig = this.appConfig;
        String string = appConfig != null ? appConfig.stripePublishableKey : null;
        paymentActivity.putExtra("stripe_pk", string);
        // The callback is stored on the shared launcher before launch, so the result of this start
        // is delivered to CallbackDispatcher with selector 6.
        CallbackDispatcher callback = new CallbackDispatcher(this, 6);
        ActivityLauncher launcher = resultLauncher;
        launcher.callback = callback;
        launcher.launcher.launch(paymentActivity);
    }
}
