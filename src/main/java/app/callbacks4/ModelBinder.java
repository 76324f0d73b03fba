package app.callbacks4;

public final class ModelBinder implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final com.google.android.exoplayer2.PlaybackInfo model;

    public ModelBinder(com.google.android.exoplayer2.PlaybackInfo posterModel, int i) {
        this.kind = i;
        this.model = posterModel;
    }

    /**
     * The model's field is read each time c runs, not when the binder is built, so later changes
     * to the model are seen.
     */
    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.Player.Listener callbacks = (com.google.android.exoplayer2.Player.Listener) obj;
                callbacks.y(this.model.m);
                return;

            default:
                com.google.android.exoplayer2.Player.Listener callbacks2 = (com.google.android.exoplayer2.Player.Listener) obj;
                callbacks2.Q(this.model.i.d);
        }
    }
}
