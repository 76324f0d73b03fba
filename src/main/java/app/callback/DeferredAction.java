package app.callback;

import app.common.Listenable;
import app.counters.CounterSnapshot;

public final class DeferredAction implements Listenable.Listener {
    public final int kind;
    public final CounterSnapshot action;

    public DeferredAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, CounterSnapshot counterSnapshot, int kind) {
        this.kind = kind;
        this.action = counterSnapshot;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 reports cue changes. Any other kind reports audio enabled with the stored counter
        // snapshot.
        switch (this.kind) {
            case 0:
                ((PlayerCallback) obj).onCuesChanged();
                return;
            default:
                ((PlayerCallback) obj).onAudioEnabled(this.action);
                return;
        }
    }
}
