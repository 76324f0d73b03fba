// Stands in for media3 MediaMetricsListener as copied into the app; the ExoPlayer jar keeps the
// session fields and helpers used here private.
package app.callback;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Builds one PlaybackMetrics per content session and reports it to the platform playback session
 * when the session ends.
 */
public class PlaybackMetricsListener implements PeriodListener {
    /** Where finished metrics go; null reports nothing. */
    public PlaybackSession playbackSession;
    public String activeSessionId;
    public PlaybackMetrics.Builder metricsBuilder;
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();

    public PlaybackMetricsListener(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }

    /** Ends the active content session when the finished one is it; ad sessions are ignored. */
    @Override
    public void onSessionFinished(PlayerCallback.EventTimeSnapshot eventTime, String sessionId) {
        boolean isAd = eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd();
        if (!isAd && sessionId.equals(activeSessionId)) {
            finishCurrentSession();
        }
    }

    /** Reports the metrics built for the active session, then forgets the session. */
    public void finishCurrentSession() {
        if (metricsBuilder != null && playbackSession != null) {
            playbackSession.reportPlaybackMetrics(metricsBuilder.build());
        }
        metricsBuilder = null;
        activeSessionId = null;
    }

    /** Fills duration and live/on-demand type from the window the period belongs to. */
    public void updateTimelineMetrics(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        PlaybackMetrics.Builder builder = metricsBuilder;
        if (builder == null || mediaPeriodId == null) {
            return;
        }
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (periodIndex == -1) {
            return;
        }
        timeline.getPeriod(periodIndex, period);
        timeline.getWindow(period.windowIndex, window);
        if (window.durationUs != C.TIME_UNSET && !window.isPlaceholder && !window.isDynamic && !window.isLive()) {
            builder.setMediaDurationMillis(window.getDurationMs());
        }
        builder.setPlaybackType(window.isLive() ? PlaybackMetrics.PLAYBACK_TYPE_LIVE : PlaybackMetrics.PLAYBACK_TYPE_VOD);
    }
}
