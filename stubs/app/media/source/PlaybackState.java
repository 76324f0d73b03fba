// Stands in for media3's ProgressiveMediaPeriod as the merged dispatcher app.dispatch2.TaskRunnable
// (case 3, its seek-map step) sees it (ExoPlayer 2.19.1 keeps these fields private).
package app.media.source;

import app.media.extractor.Timeline;

public abstract class PlaybackState {
    /** Stream headers read from the source (ICY); non-null makes the media unseekable. */
    public Object manifest;
    /** The seek map in use. */
    public Timeline timeline;
    /** The media's duration in microseconds, or unset. */
    public long positionUs = -9223372036854775807L;
    /** True when the source's length is known. */
    public boolean ignoreDuration;
    public boolean isLive;
    /** The data type of the media: 1 for media, 7 for progressive live media. */
    public int state;
    /** The listener told when the source information changes (a ProgressSink). */
    public Object sink;
    /** True once the period has been prepared. */
    public boolean initialized;

    /** Finishes preparation once the tracks and seek map are known. */
    public abstract void finishInit();
}
