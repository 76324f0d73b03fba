/*
 * Click listener that closes the dialog it was built with, whichever view was clicked; it also
 * keeps the activity passed to its constructor.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.norriza.art.activities.BaseActivity;

public final class DismissAndFinishClick implements View.OnClickListener {

    public final Dialog dialog;
    public final boolean finishOnClick = false;
    public final Activity activity;

    public DismissAndFinishClick(Dialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (finishOnClick) activity.finish();
    }
}
