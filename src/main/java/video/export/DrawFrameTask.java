/*
 * Runs on the UI thread and composites the background frame and the overlay onto the encoder's
 * input Surface, which hands one frame to the encoder. It then either updates progress and
 * schedules the next frame through continueEncoding, or, once the frame index reaches its bound,
 * starts a DispatchRunnable on a new thread. Both bitmaps are recycled here, so this task owns
 * them once CaptureFrameTask passes them on.
 */
package video.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.callbacks4.DispatchRunnable;

import java.io.File;

import app.template.model.Template;

public final class DrawFrameTask implements Runnable {

    public final VideoExporter exporter;
    public final Bitmap frameBitmap;
    public final Bitmap viewBitmap;
    public final int frame;
    public final float progress;
    public final File outputFile;
    public final VideoExporter.ExportListener listener;

    public DrawFrameTask(VideoExporter exporter, Bitmap frameBitmap, Bitmap viewBitmap, int frame,
            float progress, File outputFile, VideoExporter.ExportListener listener) {
        this.exporter = exporter;
        this.frameBitmap = frameBitmap;
        this.viewBitmap = viewBitmap;
        this.frame = frame;
        this.progress = progress;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    public void run() {
        VideoExporter exporter = this.exporter;
        Canvas canvas = exporter.inputSurface.lockCanvas(null);
        Bitmap frameBitmap = this.frameBitmap;
        Bitmap viewBitmap = this.viewBitmap;

        // The finally block recycles both bitmaps and posts the canvas even if drawing throws, so
        // a failed draw does not leave the Surface locked.
        try {
            if (frameBitmap != null) {
                canvas.drawBitmap(frameBitmap, 0, 0, null);
            }
            canvas.drawBitmap(viewBitmap, 0, 0, null);
        } finally {
            if (frameBitmap != null) {
                frameBitmap.recycle();
            }
            viewBitmap.recycle();
            exporter.inputSurface.unlockCanvasAndPost(canvas);
        }

        int frame = this.frame + 1;
        float progress = this.progress;
        File outputFile = this.outputFile;
        VideoExporter.ExportListener listener = this.listener;

        // progress is the loop bound, which ExportCompletionListener sets to
        // animationView.getMaxFrame(). With a bound of 120 and frame now 30, 30 * 100 / 120 =
        // 25.0. A bound below 1 casts to 0 and leaves the percentage at 0.
        if (frame < progress) {
            float progressRatio = frame * 100.0f;
            float progressUpdate = 0.0F;
            int intProgress = (int) progress;
            if (intProgress != 0) {
                progressUpdate = progressRatio / intProgress;
            }

            Template videoModel = exporter.activity.videoModel;
            // For template type 1 when doFrontLottie is not 1, the frame pass fills only the lower
            // half of the bar, so 25.0 becomes 12.5. ProgressUpdateTask maps its own stage to
            // 50–100.
            if (videoModel.templateType == 1 && videoModel.doFrontLottie != 1) {
                progressUpdate /= 2.0f;
            }

            String progressText = String.valueOf(progressUpdate);
            exporter.setProgressText(progressText, true);
            exporter.continueEncoding(frame, progress, outputFile, listener);
            return;
        }

        // This is reached when frame + 1 is no longer below the bound, so with a bound of 120 it
        // happens after frame 119 is drawn.
        new Thread(new DispatchRunnable(exporter, outputFile, listener, 6)).start();
    }
}
