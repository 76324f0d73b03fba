/*
 * Routes profile-screen clicks by action: 0 fetches config and then opens the privacy policy, 1
 * toggles sign-in state, and any other action waits on requireSignIn with a ProfilePictureHandler.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.auth.SignInActivity;

import app.util.ThreadUtils;
import app.model2.UserProfile;

public final class SignInOutClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment screen;

    public SignInOutClickListener(ProfileFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Although default is listed first, as in any Java switch it runs only when action
            // matches neither 1 nor 0.
            default -> screen.requireSignIn(new ProfilePictureHandler(screen));
            case 1 -> { // Sign In/Out
                UserProfile profile = CraftyApp.getConfig(screen.activity);
                // No stored profile means signed out, so sign-in is launched through
                // resultLauncher with a RetryCallback; otherwise Firebase sign-out, state reset
                // and profile refresh follow in that order.
                if (profile == null) {
                    Intent intent = new Intent(screen.context, SignInActivity.class);
                    intent.putExtra("showToast", false);
                    screen.activity.resultLauncher.launch(intent, new RetryCallback(screen));
                } else {
                    screen.auth.signOut();
                    CraftyApp.resetState(screen.activity);
                    screen.refreshProfile();
                }
            }
            case 0 -> {
                ThreadUtils.fetchConfig(screen.activity, new PrivacyPolicyOrHistoryListener(screen, 0));
            }
        }
    }
}
