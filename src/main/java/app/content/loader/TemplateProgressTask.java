/*
 * Updates the preview screen's progress bar on the UI thread from the byte counts of the item at
 * position index.
 */
package app.content.loader;

import android.widget.ProgressBar;

import com.norriza.art.activities.PreviewTemplateActivity;

public final class TemplateProgressTask implements Runnable {
    public final TemplateDownloadState owner;
    public final long bytesDone;
    public final int total, index;
    public final TemplateDownloadState.TemplateCallback listener;

    public TemplateProgressTask(TemplateDownloadState owner, long bytesDone, int total, int index, TemplateDownloadState.TemplateCallback listener) {
        this.owner = owner;
        this.bytesDone = bytesDone;
        this.total = total;
        this.index = index;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Overall progress: finished items plus the share of the current one
        int progress = (int)((float)bytesDone * 100.0f / (float)total / (float)owner.items.size() + 100.0f / (float)owner.items.size() * (float)index);
        PreviewTemplateActivity activity = ((PreviewTemplateActivity.TemplateDownloadListener) listener).this$0;
        ((ProgressBar) activity.binding.progressBar).setProgress(progress);
    }
}
