/*
 * Must run on a thread with a Looper, because new Handler() binds to the calling thread's Looper.
 * After 1 ms it posts a mode 1 ThumbGenTask that passes the same range and thumbs list back to the
 * controller's refreshThumbnails.
 */
package app.editor;

import android.os.Handler;

import java.util.ArrayList;

public final class ThumbStartTask implements Runnable {
    public final ThumbnailStripController controller;
    public final int start;
    public final int end;
    public final ArrayList thumbs;

    public ThumbStartTask(ThumbnailStripController controller, int start, int end, ArrayList thumbs) {
        this.controller = controller;
        this.start = start;
        this.end = end;
        this.thumbs = thumbs;
    }

    @Override
    public final void run() {
        ThumbnailStripController thumbnailStripController = this.controller;
        ArrayList arrayList = this.thumbs;
        // The owner-first constructor is what makes this ThumbGenTask mode 1.
        new Handler().postDelayed(new ThumbGenTask(thumbnailStripController, start, end, arrayList), 1L);
    }
}
