/*
 * Completes the media request started by PermissionUtils.requestMediaPermissions. Once Dexter
 * returns, it picks the permission set to verify, rechecks it against the activity, and then calls
 * onGranted or shows the permission dialog. The rationale hook continues the request without any
 * explanation UI.
 */
package app.access;

import android.app.Activity;
import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    /**
     * This is the same array the caller built and passed to Dexter. Only slot 0 is read or
     * written.
     */
    public final String[][] permissionGroups;
    public final Activity activity;
    public final PermissionUtils.PermissionCallback callback;
    public final boolean settingsFlag;

    public StoragePermissionListener(String[][] strArr, Activity activity, PermissionUtils.PermissionCallback permissionCallback) {
        this.permissionGroups = strArr;
        this.activity = activity;
        this.callback = permissionCallback;
        this.settingsFlag = false;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        String[][] strArr = this.permissionGroups;
        // On 34+ slot 0 is narrowed to the user-selected permission alone. For example, the
        // request asked for images plus user-selected, but only user-selected is verified, so
        // partial photo access passes. This write changes the caller's array.
        if (Build.VERSION.SDK_INT >= 34) {
            strArr[0] = new String[]{"android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        }
        String[] requested = strArr[0];
        Activity activity = this.activity;
        if (PermissionUtils.hasPermissions(activity, requested)) {
            this.callback.onGranted();
        } else {
            // Slot 0 is read again after the write, so the dialog also considers only the narrowed
            // set.
            PermissionUtils.showPermissionDialog(activity, this.settingsFlag, strArr[0]);
        }
    }
}
