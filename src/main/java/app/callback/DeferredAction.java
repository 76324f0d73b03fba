/*
 * Player listener that, by kind, reports a cues change (kind 0) or passes the stored
 * DecoderCounters to onAudioEnabled (any other kind).
 */
package app.callback;

import app.common.Listenable;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class DeferredAction implements Listenable.Listener {
    public final int kind;
    /**
     * Read only by the non-zero kind; kind 0 ignores it.
     */
    public final DecoderCounters action;

    public DeferredAction(PlayerCallback.EventTimeSnapshot eventTimeSnapshot, DecoderCounters counterSnapshot, int kind) {
        this.kind = kind;
        this.action = counterSnapshot;
    }

    @Override
    public final void accept(Object obj) {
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
