/*
 * Player listener that casts each dispatched object to PlayerCallback and tells it to reload.
 */
package app.callback;

import app.common.Listenable;

public final class ReloadAction implements Listenable.Listener {
    public ReloadAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, int value) {
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onReload();
    }
}
