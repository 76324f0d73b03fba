/*
 * Decides, once the app's startup work completes, whether FirstActivity moves on or shows a
 * non-cancelable update dialog. The package target, version threshold and description come from
 * encrypted preference values, and each falls back to a fixed default when decryption yields null.
 * The dialog always shows an Update button, plus a Skip button depending on the version check. A
 * startup failure posts a DispatchTask with an error text to the UI thread.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.access.AppPrefs;
import app.access.SecureText;
import app.adapter.ClickHandler;
import app.dialogs2.ActionClickListener;
import app.dispatch2.DispatchTask;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.FirstActivity;

public final class UpdateCheckCallback implements CraftyApp.Callback {
    public final FirstActivity activity;

    public UpdateCheckCallback(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override // com.norriza.art.CraftyApp.Callback
    public final void onComplete() {
        FirstActivity firstActivity = this.activity;
        if (firstActivity.helper.prefs.getBoolean("updateAvailable", false)) {
            AppPrefs appPrefs = firstActivity.helper;
            SharedPreferences prefs = appPrefs.prefs;
            String packageName = "com.norriza.art";
            // The stored value is decrypted with the prefs' key. If decryption returns null, the
            // package name keeps its default.
            String storedPackage = prefs.getString("redirect_pkg_nm", "com.norriza.art");
            String decryptedPackage = SecureText.decrypt(appPrefs.keyToDecryption, storedPackage).text;
            if (decryptedPackage != null) {
                packageName = decryptedPackage;
            }
            AppPrefs versionPrefs = firstActivity.helper;
            String storedVersion = versionPrefs.prefs.getString("app_update", "3");
            String decryptedVersion = SecureText.decrypt(versionPrefs.keyToDecryption, storedVersion).text;
            // Integer.parseInt throws NumberFormatException when the decrypted text is not a
            // number, and nothing here catches it.
            int updateLevel = Integer.parseInt(decryptedVersion != null ? decryptedVersion : "3");
            String skipLabel;
            // Skip appears only while versionCode minus 51 is below the stored level. Example:
            // level 3 with versionCode 53 gives 2 < 3, so Skip shows; versionCode 54 gives 3,
            // which is not below 3, so only Update is offered.
            if (firstActivity.versionCode - 51 < updateLevel) {
                skipLabel = "Skip";
            } else {
                skipLabel = null;
            }
            AppPrefs descriptionPrefs = firstActivity.helper;
            String storedDescription = descriptionPrefs.prefs.getString("update_desc", "New Update Available");
            String decryptedDescription = SecureText.decrypt(descriptionPrefs.keyToDecryption, storedDescription).text;
            // Html.fromHtml lets the description carry markup, and String.valueOf flattens the
            // result to plain text without styling.
            String description = String.valueOf(Html.fromHtml(decryptedDescription != null ? decryptedDescription : "New Update Available"));
            UpdateDialogAction action = new UpdateDialogAction(firstActivity, packageName);
            Dialog dialog = new Dialog(firstActivity);
            dialog.setContentView(R.layout.update_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back presses and outside touches don't close the dialog, so when Skip is hidden,
            // Update is the only button shown.
            dialog.setCancelable(false);
            dialog.show();
            TextView descriptionView = (AppCompatTextView) dialog.findViewById(R.id.description);
            AppCompatTextView discardView = (AppCompatTextView) dialog.findViewById(R.id.tvDiscard);
            AppCompatTextView submitView = (AppCompatTextView) dialog.findViewById(R.id.tvSubmit);
            descriptionView.setText(description);
            submitView.setText("Update");
            submitView.setVisibility(0);
            submitView.setOnClickListener(new ActionClickListener(action, 3));
            if (skipLabel != null) {
                discardView.setText(skipLabel);
                discardView.setVisibility(0);
                discardView.setOnClickListener(new ClickHandler(5, dialog, action));
            }
        } else {
            firstActivity.routeToNextScreen();
        }
    }

    @Override // com.norriza.art.CraftyApp.Callback
    public final void onFailure() {
        this.activity.runOnUiThread(new DispatchTask(4, this, "Init Error"));
    }
}
