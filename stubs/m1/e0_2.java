// Stand-in for media3's androidx.media3.common.Player (renamed m1.e0_2; media3 is not served):
// only its nested Listener interface, with the callbacks the copied event lambdas send whose real
// name the copy does not tell (the named ones call com.google.android.exoplayer2.Player.Listener).
package m1;

public final class e0_2 {

    private e0_2() {
    }

    /** Player.Listener: every callback does nothing unless a listener overrides it. */
    public interface c_2 {
        /** A one-int callback (app.callbacks4.IntCallback: a stored int; ExoPlayerImpl sends a bare int only to
         *  onRepeatModeChanged and onAudioSessionIdChanged, and the copy does not tell which). */
        default void b0(int value) {
        }

        /** One-boolean callbacks (app.callbacks4.BooleanCallback kinds 0 and other): onShuffleModeEnabledChanged
         *  and onSkipSilenceEnabledChanged, in an order the copy does not tell. */
        default void T(boolean value) {
        }

        default void n(boolean value) {
        }

        /** A callback with one value of a player session (app.callbacks4.MultiCallback; the copy does not tell which,
         *  e.g. onAvailableCommandsChanged or onPlaylistMetadataChanged). */
        default void l0(Object value) {
        }
    }
}
