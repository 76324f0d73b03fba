/*
 * UI-thread step that moves the animation view to the requested frame. It then posts
 * StartCaptureTask to that view's queue, so capture starts only in a later message, after the
 * frame change has been handled. All fields are passed on unchanged.
 */
package video.export;

import java.io.File;

import app.video.holder.ExportViewHolder;

public final class SetFrameTask implements Runnable {

    public final VideoExporter exporter;
    public final int frame;
    public final float progress;
    public final File outputFile;
    public final VideoExporter.ExportListener listener;

    public SetFrameTask(VideoExporter exporter, int frame, float progress,
            File outputFile, VideoExporter.ExportListener listener) {
        this.exporter = exporter;
        this.frame = frame;
        this.progress = progress;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        int frame = this.frame;
        float progress = this.progress;
        File outputFile = this.outputFile;
        VideoExporter.ExportListener listener = this.listener;
        VideoExporter exporter = this.exporter;
        ExportViewHolder holder = exporter.viewHolder;

        // frame starts at 0 and DrawFrameTask raises it by one on each pass of the loop.
        holder.animationView.setFrame(frame);

        StartCaptureTask captureTask =
                new StartCaptureTask(exporter, frame, progress, outputFile, listener);
        holder.animationView.post(captureTask);
    }
}
