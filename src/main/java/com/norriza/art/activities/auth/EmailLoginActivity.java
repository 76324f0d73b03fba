package com.norriza.art.activities.auth;

import android.os.Bundle;

import com.norriza.art.activities.BaseActivity;

import app.binding.EmailLoginBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;

/**
 * E-mail login. The address is first looked up on the server (AssetLoader); only a known user
 * goes on to the password sign-in, an unknown one is sent to SignUpActivity. Returns RESULT_OK
 * once signed in.
 */
public class EmailLoginActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int NO_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int defaultFlag = 0;
    public EmailLoginBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        binding = EmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.loginButton.setOnClickListener(new ClickDispatcher(this, 9));
        binding.forgotPassText.setOnClickListener(new ClickDispatcher2(this, 13));
        binding.signUpText.setOnClickListener(new ActionClickListener(this, 11));
    }
}
