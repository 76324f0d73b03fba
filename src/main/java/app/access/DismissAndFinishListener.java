/*
 * Closes the loading dialog on click and, when finishOnClick is true, also finishes the activity.
 */
package app.access;

import android.app.Activity;
import android.view.View;

import app.dialog.LoadingDialog;

public final class DismissAndFinishListener implements View.OnClickListener {

    public final LoadingDialog dialog;

    public final boolean finishOnClick;

    public final Activity activity;

    public DismissAndFinishListener(LoadingDialog dialog, boolean finishOnClick, Activity activity) {
        this.dialog = dialog;
        this.finishOnClick = finishOnClick;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before finishing keeps the dialog's window from staying attached to a
        // finishing activity.
        dialog.dismiss();

        if (finishOnClick) {
            activity.finish();
        }
    }
}
