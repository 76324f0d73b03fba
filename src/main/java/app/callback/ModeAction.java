/*
 * Player listener that reports onPlayerReady for kind 0 and onModeChanged for any other kind.
 */
package app.callback;

import app.common.Listenable;

public final class ModeAction implements Listenable.Listener {
    /**
     * Set at construction; only 0 is told apart from all other values.
     */
    public final int kind;

    public ModeAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerCallback) obj).onPlayerReady();
                return;
            default:
                ((PlayerCallback) obj).onModeChanged();
                return;
        }
    }
}
