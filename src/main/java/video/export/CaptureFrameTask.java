/*
 * Runs on a worker thread as one step of the per-frame export loop. It fetches the background
 * video frame for the current index and renders the export container view into an ARGB_8888
 * overlay bitmap. It then hands both bitmaps to DrawFrameTask on the UI thread. The frame index,
 * loop bound, output file and listener are passed along unchanged so the chain can continue after
 * drawing.
 */
package video.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import java.io.File;

public final class CaptureFrameTask implements Runnable {

    public final VideoExporter exporter;
    public final int frame;
    public final float progress;
    public final File outputFile;
    public final VideoExporter.ExportListener listener;

    public CaptureFrameTask(VideoExporter exporter, int frame, float progress,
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
        Bitmap backgroundFrame = null;

        // Background video frame, scaled to the output size when needed
        if (exporter.retriever != null && Build.VERSION.SDK_INT >= 28) {
            try {
                Bitmap frameAtIndex = exporter.retriever.getFrameAtIndex(frame);

                // The target size is lastHeight by retryCount, the same pair setupEncoder gives
                // the encoder as width and height, so the background fills the encoder surface.
                if (frameAtIndex != null
                        && (frameAtIndex.getWidth() != exporter.activity.lastHeight
                                || frameAtIndex.getHeight() != exporter.activity.retryCount)) {
                    backgroundFrame = Bitmap.createScaledBitmap(frameAtIndex,
                            exporter.activity.lastHeight, exporter.activity.retryCount, false);
                } else {
                    backgroundFrame = frameAtIndex;
                }
            } catch (Exception ignored) {
            }
        }

        View exportView = exporter.viewHolder.exportContainer;

        Bitmap overlay = Bitmap.createBitmap(exportView.getWidth(), exportView.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        exportView.draw(canvas);

        DrawFrameTask drawTask =
                new DrawFrameTask(exporter, backgroundFrame, overlay, frame, progress, outputFile,
                        listener);
        exporter.activity.runOnUiThread(drawTask);
    }
}
