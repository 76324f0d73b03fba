/*
 * Forwards one parameterless event to a listener: invoke casts the listener to PlayerCallback and
 * calls the method chosen by kind, which is fixed at construction.
 */
package app.callback;

import app.events.Listenable;

public final class ActionDispatcher implements Listenable.Listener {

    public final int kind;

    public ActionDispatcher(PlayerCallback.EventTimeSnapshot eventTime, int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reports a playback-state change, 1 a player error, and any other value an
        // upstream discard.
        switch(this.kind) {
        case 0: {
            ((PlayerCallback)listener).onPlaybackStateChanged();
            break;
        }
        case 1: {
            ((PlayerCallback)listener).onPlayerError();
            break;
        }
        default: {
            ((PlayerCallback)listener).onUpstreamDiscarded();
        }
        }
    }
}
