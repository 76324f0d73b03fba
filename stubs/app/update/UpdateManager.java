// Stand-in for the Play Core in-app update manager (com.google.android.play:app-update,
// AppUpdateManager; not served), under the name the project uses (app.update.UpdateManager).
package app.update;

import com.google.android.gms.tasks.Task;

import update.UpdateInfo;

public interface UpdateManager {
    /** The update state of the app. */
    Task<UpdateInfo> requestUpdateInfo();

    /** The same request, under the scrambled name some callers use. */
    Task<UpdateInfo> c();

    void registerListener(Object listener);
}
