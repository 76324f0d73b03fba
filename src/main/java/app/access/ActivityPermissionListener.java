/*
 * Handles the result of a Dexter multi-permission request made for an activity. It ignores the
 * report, rechecks the stored permissions against the activity and then either calls the granted
 * callback or hands off to PermissionUtils.showPermissionDialog. The rationale hook lets the
 * request continue with no explanation step.
 */
package app.access;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.ListenerDispatcher;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class ActivityPermissionListener implements MultiplePermissionsListener {
    public final Activity activity;
    public final PermissionUtils.PermissionCallback callback;
    public final String[] permissions;
    public final boolean settingsFlag;

    public ActivityPermissionListener(AppCompatActivity fragmentHost, String[] strArr, ListenerDispatcher listenerDispatcher) {
        this.activity = fragmentHost;
        this.permissions = strArr;
        this.callback = listenerDispatcher;
        // Always false in this class; it only travels to showPermissionDialog, which passes it on
        // to the Deny button's listener.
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
        // Grant state is read live from the activity rather than from the report, so a permission
        // already held before this request still counts.
        if (PermissionUtils.hasPermissions(activity, strArr)) {
            this.callback.onGranted();
        } else {
            PermissionUtils.showPermissionDialog(activity, this.settingsFlag, strArr);
        }
    }
}
