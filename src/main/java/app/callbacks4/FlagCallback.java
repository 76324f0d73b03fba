/*
 * Forwards a player event to a listener chosen by kind: kind 0 reports the model's ready flag with
 * the stored value through onPlayWhenReadyChanged, and any other kind calls onSeekProcessed.
 */
package app.callbacks4;

import app.callback.PlayerCallback;
import app.upload.UploadStatus;

public final class FlagCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, UploadStatus.UploadListener {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The parameter order is value, kind, target, which differs from the field order.
     */
    public FlagCallback(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Only kind 0 uses target and value.
        switch (this.kind) {
            case 0:
                PosterModel model = (PosterModel) this.target;
                com.google.android.exoplayer2.Player.Listener callbacks = (com.google.android.exoplayer2.Player.Listener) obj;
                // model.ready is read each time invoke runs, not when the callback is built.
                boolean d = model.ready;
                callbacks.onPlayWhenReadyChanged(d, this.value);
                return;

            default:
                ((PlayerCallback) obj).onSeekProcessed();
        }
    }
}
