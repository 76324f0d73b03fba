// Stand-in for media3's internal androidx.media3.exoplayer.PlaybackInfo (renamed a1_2; media3 is not
// served and the ExoPlayer 2.19.1 class is package-private): only the fields the copied listener
// lambdas read.
package app.callbacks4;

public final class a1_2 {
    /** playWhenReady. */
    public boolean l;
    /** playbackSuppressionReason. */
    public int m;
    /** trackSelectorResult. */
    public final TrackResult i = new TrackResult();

    /** TrackSelectorResult: d is its tracks. */
    public static final class TrackResult {
        public com.google.android.exoplayer2.Tracks d = com.google.android.exoplayer2.Tracks.EMPTY;
    }
}
