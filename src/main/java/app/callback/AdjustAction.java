/*
 * Player listener that casts each dispatched object to PlayerCallback and tells it skip-silence
 * changed.
 */
package app.callback;

import app.common.Listenable;

public final class AdjustAction implements Listenable.Listener {
    public AdjustAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, long value) {
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onSkipSilenceChanged();
    }
}
