/*
 * When run, tells the thumbnail strip to select the page after its current one if forward is set,
 * and otherwise passes -1 to selectPage.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

public final class PageStepRunnable implements Runnable {
    public final ThumbnailStripController owner;
    public final boolean forward;

    public PageStepRunnable(ThumbnailStripController thumbnailStripController, boolean z) {
        this.owner = thumbnailStripController;
        this.forward = z;
    }

    @Override
    public final void run() {
        ThumbnailStripController thumbnailStripController = this.owner;
        Intrinsics.checkNotNullParameter(thumbnailStripController, "this$0");
        // With currentPage 4, forward selects 5; this class does not check the index against the
        // page count.
        thumbnailStripController.selectPage(this.forward ? thumbnailStripController.currentPage + 1 : -1);
    }
}
