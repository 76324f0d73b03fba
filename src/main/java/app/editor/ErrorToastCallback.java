/*
 * Retry callback that shows a short "Error" toast on the renderer's activity, and also finishes
 * that activity when finishOnError is true.
 */
package app.editor;

import android.app.Activity;
import android.widget.Toast;

import app.content.loader.RetryScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastCallback implements RetryScheduler.RetryCallback {
    public final PosterRenderer owner;

    public final boolean finishOnError;
    public ErrorToastCallback(PosterRenderer owner, boolean finishOnError) {
        this.owner = owner;
        this.finishOnError = finishOnError;

    }

    @Override
    public final void onRetry() {
        PosterRenderer owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Activity activity = owner.activity;

        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Error", 0).show();

        if (finishOnError) {
            activity.finish();
        }
    }
}
