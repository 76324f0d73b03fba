/*
 * Deferred call that asks the thumbnail strip controller to select the stored page index when the
 * posted runnable runs.
 */
package app.editor;

public final class PageLoadTask2 implements Runnable {
    public final ThumbnailStripController controller;
    public final int index;

    public PageLoadTask2(ThumbnailStripController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        ThumbnailStripController thumbnailStripController = this.controller;
        thumbnailStripController.selectPage(index);
    }
}
