/*
 * Bridges startExport to the frame loop. onComplete sets up the encoder for the output file and
 * starts encoding at frame 0, with the animation's max frame as the bound. onError and onCanceled
 * delete the partial file, clear the dialog flag, hide the progress UI and show a toast. The
 * wrapped listener is the one the loop reports to, and the path argument of onComplete is not
 * used.
 */
package video.export;

import java.io.File;

import app.files.FileUtils;

public final class ExportCompletionListener implements VideoExporter.ExportListener {
    public final VideoExporter exporter;
    public final File outputFile;
    public final VideoExporter.ExportListener listener;

    public ExportCompletionListener(VideoExporter exporter, File outputFile,
            VideoExporter.ExportListener listener) {
        this.exporter = exporter;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    public final void onError() {
        FileUtils.deleteFile(outputFile);
        VideoExporter exporter = this.exporter;
        exporter.activity.isDialogShowing = false;
        exporter.hideProgress();
        FileUtils.showToast(exporter.activity, "Something went wrong!");
    }

    @Override
    public final void onCanceled() {
        FileUtils.deleteFile(outputFile);
        VideoExporter exporter = this.exporter;
        exporter.activity.isDialogShowing = false;
        exporter.hideProgress();
        FileUtils.showToast(exporter.activity, "Canceled");
    }

    @Override
    public final void onComplete(String path) {
        File outputFile = this.outputFile;
        VideoExporter exporter = this.exporter;
        // An exception from setupEncoder or from the first continueEncoding call gets the same
        // cleanup as onError, and the wrapped listener is not called.
        try {
            exporter.setupEncoder(outputFile);

            exporter.continueEncoding(0, exporter.viewHolder.animationView.getMaxFrame(), outputFile,
                    listener);
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.deleteFile(outputFile);
            exporter.activity.isDialogShowing = false;
            exporter.hideProgress();
            FileUtils.showToast(exporter.activity, "Something went wrong!");
        }
    }
}
