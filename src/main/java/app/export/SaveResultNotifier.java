/*
 * Reports the end of an export on the UI thread. It closes the activity's progress dialog, then
 * shows a long warning Toast if no path was saved, or hands the path list to the callback
 * otherwise. Both variants run the same steps; ExportStickersTask posts it with 0 and
 * ExportPosterTask with 1.
 */
package app.export;

import com.norriza.art.activities.BaseActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SaveResultNotifier implements Runnable {
    /**
     * 0 and any other value lead to the same dismiss-then-report steps.
     */
    public final int variant;
    public final BaseActivity activity;
    public final java.util.ArrayList savedPaths;
    public final SaveCallback callback;

    public SaveResultNotifier(
            BaseActivity activity,
            ArrayList savedPaths,
            SaveCallback callback,
            int variant) {
        this.variant = variant;
        this.activity = activity;
        this.savedPaths = savedPaths;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        SaveCallback callback = this.callback;
        ArrayList savedPaths = this.savedPaths;
        BaseActivity activity = this.activity;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(
                        savedPaths,
                        "$fileArray");
                Intrinsics.checkNotNullParameter(
                        callback,
                        "$onSavedInterface");
                // Dismissing first closes the dialog whether or not the export produced files.
                activity.dismissDialog();
                if (savedPaths.isEmpty()) {
                    // The 1 is Toast.LENGTH_LONG, and the callback is not called in this case.
                    android.widget.Toast.makeText(
                                    activity,
                                    activity.getString(
                                            com.norriza.art.R.string.warning),
                                    1)
                            .show();
                } else {
                    // The callback receives the same list object the export task filled, not a
                    // copy.
                    callback
                            .onSaved(savedPaths);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(
                        savedPaths,
                        "$fileArray");
                Intrinsics.checkNotNullParameter(
                        callback,
                        "$onSavedInterface");
                // Same handling as variant 0: close the dialog, then warn on an empty list or pass
                // the paths on.
                activity.dismissDialog();
                if (savedPaths.isEmpty()) {
                    android.widget.Toast.makeText(
                                    activity,
                                    activity.getString(
                                            com.norriza.art.R.string.warning),
                                    1)
                            .show();
                } else {
                    callback
                            .onSaved(savedPaths);
                }
        }
    }
}
