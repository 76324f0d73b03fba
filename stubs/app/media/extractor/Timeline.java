// Stands in for media3's SeekMap under the name the merged dispatcher app.dispatch2.TaskRunnable (case
// 3) uses: how long the media is and whether it can be seeked; ExoPlayer's own SeekMap is its base.
package app.media.extractor;

import com.google.android.exoplayer2.extractor.SeekMap;

public interface Timeline extends SeekMap {

    /** A map for media that can't be seeked, with the duration given (or unset). */
    final class UnsetTimeline extends SeekMap.Unseekable implements Timeline {
        public UnsetTimeline(long durationUs) {
            super(durationUs);
        }
    }
}
