// Stands in for media3's ProgressiveMediaPeriod.Listener as the merged dispatcher app.dispatch2
// .TaskRunnable (case 3) calls it: told the source's duration, seekability and liveness.
package app.media.source;

public interface ProgressSink {
    void update(long durationUs, boolean isSeekable, boolean isLive);
}
