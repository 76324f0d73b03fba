/*
 * Runs on the UI thread to close the activity's progress dialog and show a generic error toast.
 * The mode 0 case and the default case do exactly the same thing, so mode does not change the
 * outcome.
 */
package app.export;

import com.norriza.art.activities.BaseActivity;

import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorRetryTask implements Runnable {
    public final int mode;
    public final BaseActivity activity;

    public ShowErrorRetryTask(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                // checkNotNullParameter throws at once if the activity is null.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.dismissDialog();
                FileUtils.showToast(activity, "Something went wrong!");
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                activity.dismissDialog();
                FileUtils.showToast(activity, "Something went wrong!");
                return;
        }
    }
}
