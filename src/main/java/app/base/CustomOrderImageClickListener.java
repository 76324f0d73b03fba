/*
 * Handles clicks on the reference-image controls of UpdateCustomOrderActivity, and kind chooses
 * the action. Kind 0 shows an InfoDialog built from two string resources. Any other kind either
 * warns with a Toast or asks for media permissions, passing a CallbackDispatcher of kind 1 as the
 * callback.
 */
package app.base;

import android.view.View;
import android.widget.Toast;

import app.access.PermissionUtils;
import app.dialogs2.InfoDialog;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

public final class CustomOrderImageClickListener implements View.OnClickListener {
    public final int kind;
    public final UpdateCustomOrderActivity activity;

    public CustomOrderImageClickListener(UpdateCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateCustomOrderActivity requireActivity = this.activity;
                requireActivity.getClass();
                new InfoDialog(requireActivity, requireActivity.getResources().getString(R.string.str_ref_images_info),
                        requireActivity.getResources().getString(R.string.str_ref_images_msg)).show();
                return;
            default:
                UpdateCustomOrderActivity activity=this.activity;
                // The limit counts the adapter's current items. With 4 items the permission
                // request goes ahead; with 5 or more, only the Toast is shown and nothing is
                // requested.
                if (activity.imageAdapter.items.size() >= 5) {
                    Toast.makeText(activity, "Maximum 5 Images can be uploading", Toast.LENGTH_SHORT).show();
                } else {
                    PermissionUtils.requestMediaPermissions(activity, new CallbackDispatcher(activity, 1));
                }
                return;
        }
    }
}
