/*
 * Runs one of three UI steps on a PosterRenderer, picked by the action code given to the
 * constructor. Code 0 posts a code 1 runnable to relMainLay, so the sizing step runs later from
 * the view's message queue. Code 1 copies relMainLay's size onto ratioLayout, requests a new
 * layout and posts TaskRunnable code 11. Any other code shows an error toast and finishes the
 * activity.
 */
package app.editor;

import android.widget.Toast;

import app.binding.CanvasBinding;
import app.tasks.TaskRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final PosterRenderer owner;

    @Override
    public final void run() {
        PosterRenderer posterRenderer = this.owner;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(posterRenderer, "this$0");
                posterRenderer.view.relMainLay.post(new ActionRunnable(posterRenderer, 1));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(posterRenderer, "this$0");
                CanvasBinding canvasBinding = posterRenderer.view;
                // getWidth and getHeight return 0 until the view has been laid out, which is why
                // case 0 defers this read with a post.
                canvasBinding.ratioLayout.getLayoutParams().width = canvasBinding.relMainLay.getWidth();
                canvasBinding.ratioLayout.getLayoutParams().height = canvasBinding.relMainLay.getHeight();
                canvasBinding.ratioLayout.invalidate();
                canvasBinding.ratioLayout.requestLayout();
                canvasBinding.ratioLayout.post(new TaskRunnable(posterRenderer, 11));
                return;
            default:
                Intrinsics.checkNotNullParameter(posterRenderer, "this$0");
                Toast.makeText(posterRenderer.activity, "Error", 0).show();
                posterRenderer.activity.finish();
                return;
        }
    }

    public ActionRunnable(PosterRenderer posterRenderer, int i) {
        this.action = i;
        this.owner = posterRenderer;
    }
}
