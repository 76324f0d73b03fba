/*
 * Reports a failure for a PosterRenderer by showing a short "Error" toast on its activity and then
 * finishing that activity; both mode values take the same path.
 */
package app.editor;

import android.app.Activity;
import android.widget.Toast;

public final class ErrorFinishTask implements Runnable {
    public final int mode;
    public final PosterRenderer renderer;

    public ErrorFinishTask(PosterRenderer renderer, int mode) {
        this.mode = mode;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        PosterRenderer posterRenderer = this.renderer;
        switch (this.mode) {
            case 0:
                Activity activity = posterRenderer.activity;
                // Duration 0 is Toast.LENGTH_SHORT, and the toast is shown before finish() is
                // called.
                Toast.makeText(activity, "Error", 0).show();
                activity.finish();
                return;
            default:
                Activity activity2 = posterRenderer.activity;
                Toast.makeText(activity2, "Error", 0).show();
                activity2.finish();
                return;
        }
    }
}
