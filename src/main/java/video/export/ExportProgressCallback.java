package video.export;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Passes ffmpeg progress of the final render to the exporter's progress view on the main thread.
 * duration is the total length in milliseconds.
 */
public final class ExportProgressCallback implements StatisticsCallback {
    public final VideoExporter exporter;
    public final long duration;

    public ExportProgressCallback(VideoExporter exporter, long duration) {
        this.exporter = exporter;
        this.duration = duration;
    }

    @Override
    public void apply(Statistics statistics) {
        new Handler(Looper.getMainLooper()).post(new ProgressUpdateTask(duration, statistics, exporter));
    }
}
