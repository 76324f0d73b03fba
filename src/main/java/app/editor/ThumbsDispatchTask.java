/*
 * A two-mode step in the thumbnail pipeline, chosen by constructor. The (start, end, thumbs,
 * owner) form starts a mode 0 ThumbGenTask on a new thread, and the owner-first form only calls
 * refreshThumbnails. Both keep the same range and the shared thumbs list.
 */
package app.editor;

import java.util.ArrayList;

public final class ThumbsDispatchTask implements Runnable {
    public final int mode;
    public final int start;
    public final int end;
    public final ArrayList thumbs;
    public final ThumbnailStripController owner;

    public ThumbsDispatchTask(int start, int end, ArrayList thumbs, ThumbnailStripController owner) {
        this.mode = 0;
        this.start = start;
        this.end = end;
        this.thumbs = thumbs;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int end = this.end;
        int start = this.start;
        ArrayList thumbs = this.thumbs;
        ThumbnailStripController owner = this.owner;
        switch (mode) {
            case 0:
                // Generation moves off the calling thread because ThumbGenTask renders pages and
                // writes JPEG files.
                new Thread(new ThumbGenTask(start, end, thumbs, owner)).start();
                return;
            default:
                owner.refreshThumbnails(thumbs, start, end);
                return;
        }
    }

    public ThumbsDispatchTask(ThumbnailStripController owner, int start, int end, ArrayList thumbs) {
        this.mode = 1;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.thumbs = thumbs;
    }
}
