/*
 * Handles clicks on two informational controls of UpdateCustomOrderActivity, and kind chooses the
 * action. Kind 0 opens ContactUsActivity through the activity's ActivityLauncher and passes the
 * launcher's own callback. Any other kind shows an InfoDialog with the basic-price title and
 * message resources. The try/catch around kind 0 prints a stack trace and returns, so a
 * ClassNotFoundException never reaches the caller.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import app.dialogs2.InfoDialog;
import ka.ActivityLauncher;

import com.norriza.art.R;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

public final class CustomOrderInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateCustomOrderActivity activity;

    public CustomOrderInfoClickListener(UpdateCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateCustomOrderActivity requireActivity = this.activity;
                // getClass() is called only for its implicit null check. A null activity fails
                // here with NullPointerException before any Intent is built.
                requireActivity.getClass();
                try {
                    // Dead branch; lets the checked catch below compile.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    Intent intent = new Intent(requireActivity, ContactUsActivity.class);
                    ActivityLauncher launcher = requireActivity.launcher;
                    // The launcher is read from the activity on every click, so the Intent goes to
                    // whichever launcher the activity holds at that moment.
                    launcher.launch(intent, launcher.callback);
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                UpdateCustomOrderActivity requireActivity1 = this.activity;
                requireActivity1.getClass();
                new InfoDialog(requireActivity1, requireActivity1.getResources().getString(R.string.str_basic_price_info),
                        requireActivity1.getResources().getString(R.string.basic_price_msg)).show();
                return;
        }
    }
}
