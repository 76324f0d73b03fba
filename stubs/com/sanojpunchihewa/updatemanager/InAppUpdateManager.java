// Stand-in for com.sanojpunchihewa.updatemanager.InAppUpdateManager (InAppUpdater, JitPack only,
// not served), with the scrambled member names the project uses. There is never an update: the
// update manager c answers every request with "no update available".
package com.sanojpunchihewa.updatemanager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;

import app.update.UpdateManager;
import app.updatemode.UpdateMode;
import update.UpdateInfo;

public class InAppUpdateManager implements LifecycleObserver {
    /** The activity the manager works for. */
    public final AppCompatActivity a;
    /** The last update state seen. */
    public final InAppUpdateStatus b = new InAppUpdateStatus();
    /** The update service. */
    public UpdateManager c;
    /** Snackbar message shown when a flexible update is downloaded. */
    public String e = "An update has just been downloaded.";
    /** Snackbar action text. */
    public String f = "RESTART";
    public UpdateMode g = UpdateMode.FLEXIBLE;
    /** Whether to resume an update in progress when the activity resumes. */
    public boolean h;
    /** The app's handler. */
    public a_2 x;
    /** The "restart to update" bar; never made here, as no update is ever downloaded. */
    public Snackbar y;
    /** The install-state listener registered for flexible updates. */
    public final Object F = new Object();

    public InAppUpdateManager(AppCompatActivity activity) {
        this.a = activity;
        this.c = new UpdateManager() {
            @Override
            public Task<UpdateInfo> requestUpdateInfo() {
                return Tasks.forResult(UpdateInfo.noUpdate());
            }

            @Override
            public Task<UpdateInfo> c() {
                return requestUpdateInfo();
            }

            @Override
            public void registerListener(Object listener) {
            }
        };
    }

    /** Asks the user to restart into a downloaded flexible update: there is none. */
    public void h() {
    }

    /** Sets up the restart bar: there is nothing to restart into. */
    public void i() {
    }

    /** Starts an immediate update: there is none. */
    public void j(UpdateInfo info) {
    }

    /** The app's handler of update events. */
    public interface a_2 {
    }
}
