// Stand-in for ExoPlayer's MediaPeriodQueue (package-private in 2.19.1) as the app's ScratchFragment kind 0
// uses it: the analytics callback that receives the period queue and the reading period.
package app.callbacks4;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.ImmutableList;

public class UpdateTask {
    public final Callback callback;

    public UpdateTask(Callback callback) {
        this.callback = callback;
    }

    /** Receives the media period queue (ids in play order) and the reading period id. */
    public interface Callback {
        void onResult(ImmutableList queue, MediaSource.MediaPeriodId readingPeriod);
    }
}
