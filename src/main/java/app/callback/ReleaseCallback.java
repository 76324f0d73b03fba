/*
 * Tells each PlayerCallback it receives that the video decoder was released and then that the
 * player was released, in that order.
 */
package app.callback;

import app.events.Listenable;

public final class ReleaseCallback implements Listenable.Listener {

    // The arguments are not kept.
    public ReleaseCallback(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, boolean flag) {
    }

    @Override // app.events.Listenable.Listener
    public final void accept(Object obj) {
        PlayerCallback playerCallback = (PlayerCallback) obj;
        playerCallback.onVideoDecoderReleased();
        playerCallback.onPlayerReleased();
    }
}
