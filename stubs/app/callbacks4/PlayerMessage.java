// Stand-in for ExoPlayer's PlayerMessage, whose Target the app's renderer copy (MediaRenderer) extends
// with its own exception type.
package app.callbacks4;

public final class PlayerMessage {

    private PlayerMessage() {
    }

    /** Receives messages sent to a renderer. */
    public interface Target {
        void handleMessage(int what, Object payload) throws PlayerException;
    }
}
