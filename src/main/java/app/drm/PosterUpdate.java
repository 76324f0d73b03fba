package app.drm;

import app.editor.ThumbnailStripController;

/**
 * Posted on the UI thread once a page's thumbnail is saved: the strip shows the saved file for
 * that page.
 */
public final class PosterUpdate implements Runnable {
    public final ThumbnailStripController controller;
    public final int index;
    public final String path;

    public PosterUpdate(ThumbnailStripController controller, int index, String path) {
        this.controller = controller;
        this.index = index;
        this.path = path;
    }

    @Override
    public final void run() {
        controller.adapter.pages.set(index, path);
        controller.adapter.notifyItemChanged(index);
    }
}
