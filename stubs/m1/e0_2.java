// Stand-in for media3's androidx.media3.common.Player (renamed m1.e0_2; media3 is not served):
// only its nested Listener interface, with the callbacks the copied event lambdas send.
package m1;

public final class e0_2 {

    private e0_2() {
    }

    /** Player.Listener: every callback does nothing unless a listener overrides it. */
    public interface c_2 {
        /** onPlayWhenReadyChanged(playWhenReady, reason), called as N(reason, playWhenReady). */
        default void N(int reason, boolean playWhenReady) {
        }

        /** onPlaybackSuppressionReasonChanged. */
        default void y(int reason) {
        }

        /** onTracksChanged. */
        default void Q(com.google.android.exoplayer2.Tracks tracks) {
        }

        /** onIsLoadingChanged. */
        default void T(boolean isLoading) {
        }

        /** onIsPlayingChanged. */
        default void n(boolean isPlaying) {
        }

        /** onPlaybackStateChanged. */
        default void b0(int state) {
        }

        /** onSurfaceSizeChanged. */
        default void i0(int width, int height) {
        }

        /** A callback with one int value of the playback info (app.callbacks4.MultiCallback kind 0; the copy does not tell which). */
        default void P(int value) {
        }

        /** A callback with one value of a player session (app.callbacks4.MultiCallback; the copy does not tell which). */
        default void l0(Object value) {
        }
    }
}
