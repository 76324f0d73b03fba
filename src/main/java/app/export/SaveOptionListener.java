/*
 * Turns a position picked from a save-options list into a StickerRenderTask that runs on a new
 * thread. The stored position, format, watermark flag and callback are fixed at construction. The
 * position passed to onPositionChanged decides which two booleans the task gets. Positions 0, 1
 * and 2 each show the activity's dialog first; any other position does nothing.
 */
package app.export;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.FixedTempListActivity;

import app.screens.SelectionListener;

import callback.PositionListener;
import kotlin.jvm.internal.Intrinsics;

public final class SaveOptionListener implements PositionListener {
    public final BaseActivity activity;
    /**
     * Passed to every task as it is; it is separate from the position argument that picks the
     * mode.
     */
    public final int position;
    public final boolean png;
    public final boolean skipWatermark;
    public final SaveCallback callback;

    /**
     * The activity is stored as its BaseActivity supertype, and option4 is a SelectionListener
     * stored as SaveCallback, which compiles only because it implements that interface.
     */
    public SaveOptionListener(
            FixedTempListActivity activity,
            int option,
            boolean option2,
            boolean option3,
            SelectionListener option4) {
        this.activity = activity;
        this.position = option;
        this.png = option2;
        this.skipWatermark = option3;
        this.callback = option4;
    }

    @Override
    public final void onPositionChanged(int position) {
        int position2 = this.position;
        boolean png = this.png;
        boolean skipWatermark = this.skipWatermark;
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        SaveCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onSavedInterface");
        StickerRenderTask task;
        java.lang.Thread thread;
        switch (position) {
            case 0:
                // The dialog is shown on the calling thread before the task starts, so it is
                // already up when the background work begins.
                activity.showDialog();
                // Position 0 passes false for both the third and the sixth argument; position 1
                // sets only the sixth, and position 2 only the third.
                task =
                        new StickerRenderTask(
                                activity,
                                position2,
                                false,
                                png,
                                skipWatermark,
                                false,
                                callback);
                // A new Thread is created for each selection, and nothing here joins or cancels
                // it, so two quick selections run two tasks.
                thread = new java.lang.Thread(task);
                thread.start();
                return;
            case 1:
                activity.showDialog();
                task =
                        new StickerRenderTask(
                                activity,
                                position2,
                                false,
                                png,
                                skipWatermark,
                                true,
                                callback);
                thread = new java.lang.Thread(task);
                thread.start();
                return;
            case 2:
                activity.showDialog();
                task =
                        new StickerRenderTask(
                                activity,
                                position2,
                                true,
                                png,
                                skipWatermark,
                                false,
                                callback);
                thread = new java.lang.Thread(task);
                thread.start();
        }
    }
}
