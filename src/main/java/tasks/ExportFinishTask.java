package tasks;

import video.export.VideoExporter;

/**
 * UI-thread end of a finished video export (kind 1): the export dialog flag is cleared and the
 * progress hidden, as on the error path, and the listener gets the exported video's path.
 */
public final class ExportFinishTask implements Runnable {
    public final VideoExporter exporter;
    public final VideoExporter.ExportListener listener;
    public final String videoPath;
    public final int kind;

    public ExportFinishTask(VideoExporter exporter, VideoExporter.ExportListener listener, String videoPath, int kind) {
        this.exporter = exporter;
        this.listener = listener;
        this.videoPath = videoPath;
        this.kind = kind;
    }

    @Override
    public final void run() {
        exporter.activity.isDialogShowing = false;
        exporter.hideProgress();
        listener.onComplete(videoPath);
    }
}
