package app.callbacks4;

public final class ModelBinder implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final PosterModel model;

    public ModelBinder(PosterModel posterModel, int i) {
        this.kind = i;
        this.model = posterModel;
    }

    /**
     * The model's field is read each time invoke runs, not when the binder is built, so later changes
     * to the model are seen.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.Player.Listener callbacks = (com.google.android.exoplayer2.Player.Listener) obj;
                callbacks.onPlaybackSuppressionReasonChanged(this.model.playbackSuppressionReason);
                return;

            default:
                com.google.android.exoplayer2.Player.Listener callbacks2 = (com.google.android.exoplayer2.Player.Listener) obj;
                callbacks2.onTracksChanged(this.model.trackSelectorResult.tracks);
        }
    }
}
