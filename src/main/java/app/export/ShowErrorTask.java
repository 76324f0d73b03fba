/*
 * Closes the activity's progress dialog and shows a generic "Something went wrong!" toast, meant
 * to be posted with runOnUiThread. Both switch branches are identical, so every mode value gives
 * the same result.
 */
package app.export;

import com.norriza.art.activities.BaseActivity;

import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorTask implements Runnable {
    public final int mode;
    public final BaseActivity activity;

    public ShowErrorTask(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The Kotlin null check fails fast before the dialog or toast is touched.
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
