/*
 * Holds a thumbnail strip controller, two indices and a thumbs list. When run, it schedules
 * ThumbUploadTask mode 1 for them on a new Handler 1 ms later, the same work that BackgroundTask
 * case 0 does.
 */
package app.editor;

import android.os.Handler;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedThumbRunnable implements Runnable {
    public final ArrayList thumbs;
    public final int start;
    public final int end;
    public final ThumbnailStripController owner;

    public DelayedThumbRunnable(ThumbnailStripController thumbnailStripController, int i, int i2, ArrayList arrayList) {
        this.owner = thumbnailStripController;
        this.start = i;
        this.end = i2;
        this.thumbs = arrayList;
    }

    @Override
    public final void run() {
        int i = this.start;
        int i2 = this.end;
        ThumbnailStripController thumbnailStripController = this.owner;
        Intrinsics.checkNotNullParameter(thumbnailStripController, "this$0");
        ArrayList arrayList = this.thumbs;
        Intrinsics.checkNotNullParameter(arrayList, "$thumbs");
        // new Handler() uses the running thread's Looper, so this runnable has to run on a thread
        // that has one.
        new Handler().postDelayed(new ThumbUploadTask(thumbnailStripController, i, i2, arrayList, 1), 1L);
    }
}
