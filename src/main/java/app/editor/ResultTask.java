/*
 * Runnable whose behaviour depends on the argument order of its constructor. Built with (renderer,
 * filePath), it starts a new thread running DispatchRunnable code 8. Built with (filePath,
 * renderer), it either reports failure or posts TaskRunnable code 7 to the zoom layout.
 */
package app.editor;

import android.app.Activity;
import android.widget.Toast;

import dispatch.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.TaskRunnable;

public final class ResultTask implements Runnable {
    public final int variant;
    public final PosterRenderer renderer;
    public final String filePath;

    public ResultTask(PosterRenderer renderer, String filePath) {
        variant = 1;
        this.renderer = renderer;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        String filePath = this.filePath;
        PosterRenderer renderer = this.renderer;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // A null path shows a short "Error" toast and finishes the activity rather than
                // continuing.
                if (filePath == null) {
                    Activity activity = renderer.activity;
                    Toast.makeText(activity, "Error", 0).show();
                    activity.finish();
                } else {
                    renderer.view.zoomLayout.post(new TaskRunnable(7, renderer, filePath));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // The work runs on a newly started thread, not on the thread that called run.
                new Thread(new DispatchRunnable(8, renderer, filePath)).start();
                return;
        }
    }

    public ResultTask(String filePath, PosterRenderer renderer) {
        variant = 0;
        this.filePath = filePath;
        this.renderer = renderer;
    }
}
