package com.norriza.art.activities.auth;

import android.os.Bundle;

import com.norriza.art.activities.BaseActivity;

import app.binding.SignUpBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher2;
import app.content.loader.TextLoader;

/**
 * E-mail sign-up: name, e-mail and password. An address not yet registered gets a code by e-mail
 * (TextLoader, type "0") and OtpActivity opens; its RESULT_OK is passed back to the caller.
 */
public class SignUpActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public SignUpBinding binding;
    public TextLoader textLoader;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        textLoader = new TextLoader(activity, helper);
        // EmailLoginActivity passes the address it did not find.
        String email = getIntent().getStringExtra("email");
        if (email != null) {
            binding.emailInput.setText(email);
        }
        binding.backButton.setOnClickListener(new ClickDispatcher2(this, 16));
        binding.signUpButton.setOnClickListener(new ActionClickListener(this, 14));
    }
}
