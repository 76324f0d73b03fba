/*
 * RetryScheduler callback: when onRetry fires, it shows a short "Error" toast on the renderer's
 * activity and finishes the activity only if finishOnError was set at construction.
 */
package app.editor;

import android.app.Activity;
import android.widget.Toast;

import app.content.loader.RetryScheduler;

public final class ErrorToastCallback2 implements RetryScheduler.RetryCallback {
    public final PosterRenderer renderer;
    public final boolean finishOnError;

    public ErrorToastCallback2(PosterRenderer renderer, boolean finishOnError) {
        this.renderer = renderer;
        this.finishOnError = finishOnError;
    }

    @Override
    public final void onRetry() {
        PosterRenderer posterRenderer = this.renderer;
        Activity activity = posterRenderer.activity;
        Toast.makeText(activity, "Error", 0).show();
        // With finishOnError false, the user stays in the editor after the toast.
        if (finishOnError) {
            activity.finish();
        }
    }
}
