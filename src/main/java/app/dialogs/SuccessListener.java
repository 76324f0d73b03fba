package app.dialogs;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.FirstActivity;
import com.sanojpunchihewa.updatemanager.InAppUpdateManager;

import app.access.NetworkUtils;
import app.callbacks.UpdateCheckCallback;
import app.content.loader.AssetLoader;
import app.drm.TaskRunnable;
import app.model2.UserProfile;

import update.UpdateInfo;

/**
 * Two success callbacks. For the update check (target an InAppUpdateManager) it stores whether an
 * update is available and continues the start as the failure path does. After a purchase's user
 * reload (target a BaseActivity) it hides the progress dialog.
 */
public final class SuccessListener implements OnSuccessListener, AssetLoader.ResultCallback {
    public final Object target;
    public final boolean flag;

    public SuccessListener(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(Object object) {
        InAppUpdateManager manager = (InAppUpdateManager) target;
        UpdateInfo updateInfo = (UpdateInfo) object;
        manager.b.b = updateInfo;
        InAppUpdateManager.a_2 handler = manager.x;
        if (handler != null) {
            FirstActivity activity = (FirstActivity) handler;
            SharedPreferences.Editor editor = activity.helper.editor;
            // 2 is "update available" in the update info
            editor.putBoolean("updateAvailable", updateInfo.updateAvailability == 2);
            editor.commit();
            if (NetworkUtils.isNetworkAvailable(activity)) {
                activity.loadFromDatabase(new UpdateCheckCallback(activity));
            } else {
                activity.runOnUiThread(new TaskRunnable(activity, 6));
            }
        }
    }

    @Override
    public final void onResult(UserProfile profile) {
        ((BaseActivity) target).dismissDialog();
    }
}
