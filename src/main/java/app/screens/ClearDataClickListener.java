/*
 * Handles three profile-screen buttons, chosen by action: clearing downloaded data, opening
 * LanreZoActivity after login, and a step gated by sign-in.
 */
package app.screens;

import android.view.View;

import com.norriza.lanrezo.activity.LanreZoActivity;

import app.dialogs.DialogUtils;
import app.util.ThreadUtils;
import app.base.MultiCallbackListener;

public final class ClearDataClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment screen;

    public ClearDataClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> { // Clear Data
                // lastActionTime holds the byte total that DataSizeTask last computed, so zero
                // means nothing is downloaded and the app refreshes without asking.
                if (screen.lastActionTime == 0L)
                    ThreadUtils.refreshApp(screen.activity);
                else
                    DialogUtils.showAlertDialog(
                            screen.activity,
                            "Clear Data",
                            "Are you sure to clear downloaded data?",
                            "Clear",
                            "Cancel",
                            new OptionsCallback(screen, 2));
            }
            case 1 -> screen.activity.launchAfterLogin(LanreZoActivity.class,
                    true);
            // Any action other than 0 or 1 lands here and runs only through requireSignIn.
            default -> {
                screen.requireSignIn(new MultiCallbackListener(screen, 2));
            }
        }
    }
}
