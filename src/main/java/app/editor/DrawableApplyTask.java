/*
 * Applies a prepared drawable to the sticker panel's selected sticker and then refreshes the
 * canvas. ImageLoadTask builds this task and hands it to the UI thread through runOnUiThread. run
 * sets the drawable on controller.selectedSticker, invalidates canvasView and queues a follow-up
 * runnable on that view. Both variants do the same work and differ only in the follow-up: variant
 * 0 posts BitmapLoadTask2 with argument 1, and any other variant posts TaskRunner with argument 8.
 */
package app.editor;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.callbacks2.TaskRunner;
import app.crop.LayerElement;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableApplyTask implements Runnable {
    /**
     * ImageLoadTask passes 0 or 1 here; any value other than 0 takes the default branch.
     */
    public final int variant;
    public final StickerPanelController controller;
    public final Drawable d;

    public DrawableApplyTask(StickerPanelController controller, BitmapDrawable d, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.d = d;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Drawable d = this.d;
        StickerPanelController controller = this.controller;
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    Intrinsics.checkNotNullParameter(d, "$d");
                    // selectedSticker must still be set when this runs; otherwise checkNotNull
                    // throws NullPointerException before the drawable is applied.
                    LayerElement layerElement = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement);
                    layerElement.setDrawable(d);
                    View view = controller.canvasView;
                    if (view != null) {
                        view.invalidate();
                    }
                    View view2 = controller.canvasView;
                    // If canvasView is null, both the redraw and the follow-up are skipped. post
                    // puts the follow-up on the view's message queue, so it runs after this run
                    // returns rather than inline.
                    if (view2 != null) {
                        view2.post(new BitmapLoadTask2(controller, 1));
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    Intrinsics.checkNotNullParameter(d, "$d");
                    LayerElement layerElement2 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement2);
                    layerElement2.setDrawable(d);
                    View view3 = controller.canvasView;
                    if (view3 != null) {
                        view3.invalidate();
                    }
                    View view4 = controller.canvasView;
                    if (view4 != null) {
                        view4.post(new TaskRunner(controller, 8));
                    }
                    return;
                }
        }
    }
}
