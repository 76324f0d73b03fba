/*
 * First worker-thread step of each frame. It drains the encoder output that is ready, without
 * signalling end of stream, so the muxer receives finished samples before the next frame is drawn.
 * It then hands off to SetFrameTask on the UI thread, where the view changes take place.
 */
package video.export;

import java.io.File;

public final class FinishEncodingTask implements Runnable {

    public final VideoExporter exporter;
    public final int frame;
    public final float progress;
    public final File outputFile;
    public final VideoExporter.ExportListener listener;

    public FinishEncodingTask(VideoExporter exporter, int frame, float progress,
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

        exporter.drainEncoder(false);

        SetFrameTask task =
                new SetFrameTask(exporter, frame, progress, outputFile, listener);
        exporter.activity.runOnUiThread(task);
    }
}
