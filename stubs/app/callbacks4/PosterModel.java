// Stand-in for ExoPlayer's PlaybackInfo (package-private in 2.19.1) as the app's copies of the player's
// listener events (CallbackDispatcher, CallbackDispatcher2, CallbackDispatcher3 kind 0) read it.
package app.callbacks4;

public class PosterModel {
    /** The playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int state = 1;
    /** Whether playback goes on when ready (playWhenReady). */
    public boolean ready;
    /** A single playback-info value the listener is told about. */
    public Object poster;

    /** The timeline played, its current period, and the requested and current positions. */
    public com.google.android.exoplayer2.Timeline timeline = com.google.android.exoplayer2.Timeline.EMPTY;
    public com.google.android.exoplayer2.source.MediaSource.MediaPeriodId periodId =
            new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(new Object());
    public long requestedPositionUs;
    public long positionUs;

    public int getState() {
        return state;
    }
}
