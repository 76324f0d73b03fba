package com.norriza.art.activities.auth;

import android.os.Bundle;

import com.norriza.art.activities.BaseActivity;

import app.binding.ResetPassBinding;
import app.clicks.ClickDispatcher;

/**
 * Password reset: a registered e-mail address gets the reset mail; the screen closes once it is
 * sent.
 */
public class ResetPassActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    public ResetPassBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        binding = ResetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.sendButton.setOnClickListener(new ClickDispatcher(this, 13));
    }
}
