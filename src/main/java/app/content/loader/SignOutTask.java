/*
 * Finishes the one-time-code check on the UI thread. It closes the progress dialog and shows the
 * server's message; on success it also signs out, resets app state, refreshes the profile screen
 * and opens sign-in.
 */
package app.content.loader;

import android.content.Intent;

import app.callback.UiActionHandler;
import app.files.FileUtils;
import app.screens.OptionsCallback;
import app.screens.ProfileFragment;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.auth.SignInActivity;

public final class SignOutTask implements Runnable {
    public final UiActionHandler host;
    public final boolean success;
    public final String message;

    public SignOutTask(UiActionHandler host, boolean success, String message) {
        this.host = host;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        UiActionHandler handler = (UiActionHandler) host;
        // The handler's target must be a ProfileFragment and its extra a BottomSheetDialog, or
        // these casts throw ClassCastException.
        ProfileFragment fragment = (ProfileFragment) handler.target;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) handler.extra;
        fragment.activity.dismissDialog();
        FileUtils.showToast(fragment.activity, message);
        if (success) {
            sheet.dismiss();
            fragment.auth.signOut();
            CraftyApp.resetState(fragment.activity);
            fragment.refreshProfile();
            Intent intent = new Intent(fragment.context, SignInActivity.class);
            // The intent carries showToast set to false, and the launched screen's result is
            // handled by an OptionsCallback bound to this fragment.
            intent.putExtra("showToast", false);
            fragment.activity.resultLauncher.launch(intent, new OptionsCallback(fragment, 0));
        }
    }
}
