// Stands in for an R8 outline in the app's copy of media3 MediaMetricsListener: it hands the new
// PlaybackMetrics.Builder on unchanged (API 31 type check outline).
package app.compat;

import android.media.metrics.PlaybackMetrics;

public final class BuilderCompat {
    private BuilderCompat() {
    }

    public static PlaybackMetrics.Builder wrap(Object builder) {
        return (PlaybackMetrics.Builder) builder;
    }
}
