package com.norriza.art.activities.auth;

import android.os.Bundle;

import com.norriza.art.activities.BaseActivity;

import app.auth.flow.OtpResendTimer;
import app.binding.OtpBinding;
import app.click.ClickDispatcher2;
import app.clicks.ClickDispatcher;
import app.content.loader.PosterState;
import app.content.loader.TextLoader;
import app.content.loader.UserState;

/**
 * Code sent by e-mail (extras strEmail, strPass, strUserName, otpType). A right code creates the
 * account with that e-mail and password, the user is synced with the server, and the screen
 * returns RESULT_OK.
 */
public class OtpActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int NO_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public OtpBinding binding;
    public String email, password, userName, otpType;
    /**
     * Sends the code again (api_21).
     */
    public TextLoader textLoader;
    /**
     * Holds the reply of the code check (api_22).
     */
    public PosterState posterState;
    public UserState userState;
    public OtpResendTimer resendTimer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        binding = OtpBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        email = getIntent().getStringExtra("strEmail");
        password = getIntent().getStringExtra("strPass");
        userName = getIntent().getStringExtra("strUserName");
        otpType = getIntent().getStringExtra("otpType");
        textLoader = new TextLoader(activity, helper);
        posterState = new PosterState(activity, helper);
        userState = new UserState(activity, helper);
        resendTimer = new OtpResendTimer(this);
        binding.messageText.setText("Enter the code sent to " + email);
        binding.verifyButton.setOnClickListener(new ClickDispatcher2(this, 14));
        binding.resendText.setOnClickListener(new ClickDispatcher(this, 12));
        // The code was sent just before this screen opened, so resend waits for the timer.
        binding.resendText.setEnabled(false);
        resendTimer.start();
    }

    @Override
    public void onDestroy() {
        resendTimer.cancel();
        super.onDestroy();
    }
}
