// Stand-in for ExoPlayer's AbstractConcatenatedTimeline (package-private in 2.19.1), the base of the app's
// ConcatenatedTimeline copy: keeps the shuffle order and declares the counts the subclass supplies.
package app.callbacks4;

import com.google.android.exoplayer2.source.ShuffleOrder;

public abstract class BaseTimeline {
    public final ShuffleOrder shuffleOrder;
    public final int childCount;

    public BaseTimeline(ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();
}
