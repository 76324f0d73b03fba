/*
 * Player listener that casts each dispatched object to PlayerCallback and reports a timeline
 * change to it.
 */
package app.callback;

import app.common.Listenable;

public final class PlaybackAction implements Listenable.Listener {
    public PlaybackAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, int value, long first, long second) {
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onTimelineChanged();
    }
}
