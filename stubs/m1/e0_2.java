// Stand-in for media3's androidx.media3.common.Player (renamed m1.e0_2; media3 is not served):
// only its nested Listener interface, with the callbacks the copied event lambdas send whose real
// name the copy does not tell (the named ones call com.google.android.exoplayer2.Player.Listener).
package m1;

public final class e0_2 {

    private e0_2() {
    }

    /** Player.Listener: every callback does nothing unless a listener overrides it. */
    public interface c_2 {
        /** A one-int callback (app.callbacks4.IntCallback: a stored int, e.g. a mode or an id). */
        default void b0(int value) {
        }

        /** One-boolean callbacks (app.callbacks4.BooleanCallback kinds 0 and other). */
        default void T(boolean value) {
        }

        default void n(boolean value) {
        }

        /** A callback with one int value of the playback info (app.callbacks4.MultiCallback kind 0; the copy does not tell which). */
        default void P(int value) {
        }

        /** A callback with one value of a player session (app.callbacks4.MultiCallback; the copy does not tell which). */
        default void l0(Object value) {
        }
    }
}
