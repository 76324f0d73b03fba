// Stands in for media3's ForwardingSeekMap as the merged dispatcher app.dispatch2.TaskRunnable (case 3)
// uses it: the wrapped seek map's seeking, with the duration the period has worked out.
package app.media.source;

import com.google.android.exoplayer2.extractor.SeekMap;

import app.media.extractor.Timeline;

public final class OffsetTimeline implements Timeline {
    public final PlaybackState owner;
    public final SeekMap seekMap;

    public OffsetTimeline(PlaybackState owner, Timeline timeline) {
        this.owner = owner;
        this.seekMap = timeline;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return owner.positionUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }
}
