/*
 * Runs from the animation view's message queue after setFrame. It moves the capture off the UI
 * thread by starting a new thread for CaptureFrameTask, passing the frame, loop bound, output file
 * and listener along unchanged. A fresh thread is created for each frame.
 */
package video.export;

import java.io.File;

public final class StartCaptureTask implements Runnable {

    public final VideoExporter exporter;
    public final int frame;
    public final float progress;
    public final File outputFile;
    public final VideoExporter.ExportListener listener;

    public StartCaptureTask(VideoExporter exporter, int frame, float progress,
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

        new Thread(
                new CaptureFrameTask(exporter, frame, progress, outputFile, listener))
                .start();
    }
}
