/*
 * Dexter multi-permission listener for a BaseActivity. After the request it rechecks the stored
 * permissions and either calls the TaskDispatcher's onGranted or shows the PermissionUtils dialog.
 * A rationale request just continues without any extra UI.
 */
package app.access;

import android.app.Activity;

import app.editor.text.TaskDispatcher;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import ui.activity.BaseActivity;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {
    public final Activity activity;
    public final PermissionUtils.PermissionCallback callback;
    public final String[] permissions;
    public final boolean settingsFlag;

    public PermissionsListener(BaseActivity baseActivity, String[] strArr, TaskDispatcher taskDispatcher) {
        this.activity = baseActivity;
        this.permissions = strArr;
        // The TaskDispatcher is kept only as a PermissionCallback. settingsFlag is fixed at false
        // and only forwarded to the dialog.
        this.callback = taskDispatcher;
        this.settingsFlag = false;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Activity activity = this.activity;
        String[] strArr = this.permissions;
        // The report is ignored, and the grants are read live. The result therefore reflects every
        // listed permission, including any that were granted before this request.
        if (PermissionUtils.hasPermissions(activity, strArr)) {
            this.callback.onGranted();
        } else {
            PermissionUtils.showPermissionDialog(activity, this.settingsFlag, strArr);
        }
    }
}
