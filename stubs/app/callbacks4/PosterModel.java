// Stand-in for ExoPlayer's PlaybackInfo (package-private in 2.19.1) as the app's copies of the player's
// listener events (CallbackDispatcher, CallbackDispatcher2, CallbackDispatcher3 kind 0, FlagCallback, ModelBinder)
// read it.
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

    /** Why playback is suppressed (playbackSuppressionReason), and the track selection with its tracks
     *  (trackSelectorResult; ExoPlayer's public TrackSelectorResult). */
    public int playbackSuppressionReason;
    public com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult =
            new com.google.android.exoplayer2.trackselection.TrackSelectorResult(
                    new com.google.android.exoplayer2.RendererConfiguration[0],
                    new com.google.android.exoplayer2.trackselection.ExoTrackSelection[0],
                    com.google.android.exoplayer2.Tracks.EMPTY, null);

    public int getState() {
        return state;
    }
}
