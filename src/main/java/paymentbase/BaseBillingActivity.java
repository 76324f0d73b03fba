package paymentbase;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import app.access.AppPrefs;
import app.access.DialogUtils;
import app.dialog.LoadingDialog;
import ka.ActivityLauncher;

/**
 * Base of the payment screens: keeps the app preferences, a result launcher for the payment page
 * and a loading dialog shown while a payment request runs.
 */
public class BaseBillingActivity extends AppCompatActivity {
    public final ActivityLauncher<Intent, ActivityResult> resultLauncher = ActivityLauncher.create(this);
    public BaseBillingActivity activity;
    public AppPrefs appPrefs;
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        appPrefs = new AppPrefs(this);
        loader = DialogUtils.createLoadingDialog(this);
    }

    /**
     * Does nothing when the loader is already up or the screen is finishing.
     */
    public final void showLoader() {
        if (loader != null && !loader.isShowing() && !isFinishing()) {
            loader.show();
        }
    }

    public final void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public final void dismissProgress() {
        hideLoader();
    }

    /**
     * Takes the screen out of its waiting state once a background lookup has answered.
     */
    public final void resetState() {
        hideLoader();
    }
}
