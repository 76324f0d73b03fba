/*
 * Base activity that locks portrait orientation and builds a preference helper and a loading
 * dialog in onCreate. showDialog and dismissDialog toggle that dialog, and onStop and onDestroy
 * both dismiss it so it is not left showing once the activity leaves the screen.
 */
package ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;

import app.access.AppPrefs;
import app.access.DialogUtils;
import androidx.appcompat.app.AppCompatActivity;
import ka.ActivityLauncher;
import app.dialog.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created during field initialization, before onCreate runs.
     */
    public final ActivityLauncher<Intent, ActivityResult> launcher = ActivityLauncher.create(this);
    public AppPrefs helper;
    public LoadingDialog loadingDialog;
    public BaseActivity rootActivity;

    /**
     * Lets content draw behind the status bar, clears the translucent status and navigation flags
     * and makes the status bar transparent.
     */
    public final void applyFullscreen() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setAttributes(attributes);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Both dialog helpers skip a null dialog, which is the case before onCreate, and act only when
     * the showing state would change.
     */
    public final void dismissDialog() {
        if (loadingDialog != null)
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public final void showDialog() {
        if (loadingDialog != null)
            if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootActivity = this;
        helper = new AppPrefs(this);
        loadingDialog = DialogUtils.createLoadingDialog(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();

        dismissDialog();
    }

}
