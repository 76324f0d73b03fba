/*
 * Sets the video preview screen's progress bar on the UI thread from a byte count and a total.
 */
package app.content.loader;

import android.widget.ProgressBar;

import com.norriza.art.activities.PreviewVideoTemplateActivity;

public final class VideoProgressTask implements Runnable {
    public final long bytesDone;
    public final int total;
    public final VideoDownloadState.VideoCallback listener;

    public VideoProgressTask(long bytesDone, int total, VideoDownloadState.VideoCallback listener) {
        this.bytesDone = bytesDone;
        this.total = total;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Example: 300 of 1200 bytes gives 25; total must not be zero for a value from 0 to 100.
        int progress = (int)((float)this.bytesDone * 100.0f / (float)this.total);
        PreviewVideoTemplateActivity activity = ((PreviewVideoTemplateActivity.VideoDownloadListener) listener).this$0;
        ((ProgressBar) activity.binding.progressBar).setProgress(progress);
    }
}
