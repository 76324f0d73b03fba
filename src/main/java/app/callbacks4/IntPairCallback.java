/*
 * Passes its two stored ints to a player listener's onSurfaceSizeChanged, first as width and
 * second as height, each time the event is invoked.
 */
package app.callbacks4;

public final class IntPairCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int first;
    public final int second;

    public IntPairCallback(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.Player.Listener) obj).onSurfaceSizeChanged(this.first, this.second);
    }
}
