package com.norriza.art.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.android.installreferrer.api.InstallReferrerClient;
import com.hbb20.CountryCodePicker;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;

import app.auth.flow.InstallReferrerHandler;
import app.auth.flow.PhoneOtpHelper;
import app.auth.flow.SignInResultHandler;
import app.binding.InputFormHolder;
import app.binding.PhoneInputBinding;
import app.callbacks4.CallbackDispatcher2;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.content.loader.UserState;
import authresult.AuthFlowContract;

import in.aabhasjindal.otptextview.OtpTextView;

import app.util.ThreadUtils;

/**
 * Sign-in screen: Google or Facebook through the sign-in flow, a phone number with an SMS code,
 * or e-mail (EmailLoginActivity, SignUpActivity). Once the server knows the user it returns
 * RESULT_OK with the uid under the "param_78" key; leaving by back returns RESULT_CANCELED.
 */
public class SignInActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int NO_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public PhoneInputBinding binding;
    public PhoneOtpHelper otpHelper;
    public UserState userState;
    public InstallReferrerClient referrerClient;
    /**
     * Provider of the running sign-in ("Google", "Facebook"). It is sent to the server as the
     * account type.
     */
    public String loginType;
    /**
     * Registered as a field, before the screen is started, as the result APIs require.
     */
    public final ActivityResultLauncher<Intent> signInLauncher =
            registerForActivityResult(new AuthFlowContract(), new SignInResultHandler(this));

    /**
     * Runs once the interstitial shown on back is closed (or skipped).
     */
    public static void handleAdLoaded(SignInActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        View view = getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // view that is absent.
        int missingId = R.id.imgBack;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
        if (backView != null) {
            missingId = R.id.imgGoogle;
            ImageView googleView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgGoogle);
            if (googleView != null) {
                missingId = R.id.imgFacebook;
                ImageView facebookView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgFacebook);
                if (facebookView != null) {
                    missingId = R.id.btnSendOtp;
                    AppCompatButton sendButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnSendOtp);
                    if (sendButton != null) {
                        missingId = R.id.tvSignUp;
                        AppCompatTextView signUpText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSignUp);
                        if (signUpText != null) {
                            missingId = R.id.ccp;
                            CountryCodePicker picker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.ccp);
                            if (picker != null) {
                                missingId = R.id.edtNumber;
                                EditText numberInput = (EditText) ViewBindings.findChildViewById(view, R.id.edtNumber);
                                if (numberInput != null) {
                                    missingId = R.id.llEmailLogin;
                                    LinearLayout emailLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmailLogin);
                                    if (emailLayout != null) {
                                        missingId = R.id.llNumber;
                                        LinearLayout numberLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNumber);
                                        if (numberLayout != null) {
                                            missingId = R.id.lyOtp;
                                            View otpView = ViewBindings.findChildViewById(view, R.id.lyOtp);
                                            if (otpView != null) {
                                                // The code panel is a nested layout held in its
                                                // own InputFormHolder (type 2).
                                                InputFormHolder otpForm = bindOtpForm(otpView);
                                                missingId = R.id.tvTitle;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (otpForm != null && titleText != null) {
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    binding = new PhoneInputBinding(root, backView, googleView, facebookView,
                                                            sendButton, signUpText, picker, numberInput, emailLayout,
                                                            numberLayout, otpForm, titleText);
                                                    setContentView(root);
                                                    setUpScreen();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Looks up the views of the code panel. Returns null when one of them is absent.
     */
    private static InputFormHolder bindOtpForm(View otpView) {
        AppCompatButton verifyButton = (AppCompatButton) ViewBindings.findChildViewById(otpView, R.id.btnVerify);
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(otpView, R.id.imgCloseOtp);
        RelativeLayout innerLayout = (RelativeLayout) ViewBindings.findChildViewById(otpView, R.id.rlOtp);
        OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(otpView, R.id.otpView);
        TextView resendText = (TextView) ViewBindings.findChildViewById(otpView, R.id.tvResend);
        if (verifyButton == null || closeIcon == null || innerLayout == null || otpTextView == null || resendText == null) {
            return null;
        }
        return new InputFormHolder((RelativeLayout) otpView, verifyButton, closeIcon, innerLayout, otpTextView, resendText);
    }

    private void setUpScreen() {
        // The picker checks the number typed in this field (isValidFullNumber).
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput);
        userState = new UserState(activity, helper);
        otpHelper = new PhoneOtpHelper(this, binding, auth, userState);
        binding.firstImage.setOnClickListener(new ClickHandler(this, 14));
        binding.secondImage.setOnClickListener(new ActionClickListener(this, 13));
        binding.thirdImage.setOnClickListener(new ClickDispatcher(this, 11));
        binding.actionButton.setOnClickListener(new ActivityClickListener(this, 11));
        binding.firstLayout.setOnClickListener(new ClickDispatcher2(this, 15));
        binding.appCompatTextView.setOnClickListener(new app.clicks.ClickDispatcher(this, 14));
        // Callers that ask for sign-in before an action say so; the first-run start does not.
        if (getIntent().getBooleanExtra("showToast", true)) {
            Toast.makeText(this, "Please sign in to continue.", Toast.LENGTH_SHORT).show();
        }
        // The install referrer gives utm_medium and utm_source, sent with the user to the server.
        showDialog();
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerHandler(this));
    }

    @Override
    public final void onBackPressed() {
        ThreadUtils.post(activity, new CallbackDispatcher2(this, 14));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (referrerClient != null) {
            referrerClient.endConnection();
        }
        super.onDestroy();
    }
}
