/*
 * Holds an event snapshot, flags and a timeout, and passes all three to each PlayerCallback it
 * receives as an audio-position-advancing notification.
 */
package app.callback;

import app.events.Listenable;

public final class ParamCallback implements Listenable.Listener {
    public final PlayerCallback.EventTimeSnapshot listener;
    public final int flags;
    public final long timeout;

    // The last argument is not kept.
    public ParamCallback(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, int flags, long timeout, long extraTime) {
        this.listener = eventTimeSnapshot;
        this.flags = flags;
        this.timeout = timeout;
    }

    /**
     * The argument must be a PlayerCallback; any other type fails at the cast.
     */
    @Override // app.events.Listenable.Listener
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onAudioPositionAdvancing(this.listener, this.flags, this.timeout);
    }
}
