package base;

import android.content.Intent;
import android.view.View;

import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

import app.base.ActivityResultCallback;
import app.dialogs2.InfoDialog;

/**
 * Clicks of the update-order screen: kind 0 picks or clears the reference template, any other kind
 * shows the PSD file info.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final UpdateCustomOrderActivity activity;
    public final int kind;

    public ActionClickListener(UpdateCustomOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            new InfoDialog(activity, activity.getResources().getString(R.string.str_psd_file_info), activity.getResources().getString(R.string.psd_file_msg)).show();
            return;
        }
        // No reference chosen: open the template list; its pick comes back to ActivityResultCallback 0.
        if (activity.savedRefTempLink == null && activity.savedRefTempName == null) {
            Intent intent = new Intent(activity, FixedTempListActivity.class);
            intent.putExtra("from_where", "custom");
            activity.launcher.launch(intent, new ActivityResultCallback(activity, 0));
            return;
        }
        activity.savedRefTempLink = null;
        activity.savedRefTempName = null;
        activity.binding.imgPage.setImageBitmap(null);
        activity.binding.tvRefTemplateName.setText(activity.getString(R.string.str_none));
        activity.binding.tvChooseRefTemplate.setText(activity.getString(R.string.str_select));
    }
}
