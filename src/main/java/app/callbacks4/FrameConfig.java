/*
 * An immutable description of one media period: its id, four long values and four flags, with the
 * flag combinations checked when it is built. withStart and withEnd give copies that differ in one
 * long value. equals and hashCode cover all nine fields, so two configs with the same values
 * compare and hash alike.
 */
package app.callbacks4;

import com.google.android.exoplayer2.source.MediaSource;
import app.util.Objects2;
import app.util.Preconditions;

public final class FrameConfig {
    public final MediaSource.MediaPeriodId item;
    public final long start;
    public final long end;
    public final long offset;
    public final long length;
    public final boolean muted;
    public final boolean visible;
    public final boolean looped;
    public final boolean reversed;

    /**
     * Three rules hold: reversed needs visible, looped needs visible, and muted allows none of
     * visible, looped or reversed. For example, muted=true with visible=true fails the third
     * check, while all four flags false passes every check.
     */
    public FrameConfig(MediaSource.MediaPeriodId mediaItem, long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, boolean z4) {
        boolean z5 = !z4 || z2;
        Preconditions.checkArgument(z5);
        boolean z6 = !z3 || z2;
        Preconditions.checkArgument(z6);
        boolean z7 = !z || !(z2 || z3 || z4);
        Preconditions.checkArgument(z7);
        this.item = mediaItem;
        this.start = j;
        this.end = j2;
        this.offset = j3;
        this.length = j4;
        this.muted = z;
        this.visible = z2;
        this.looped = z3;
        this.reversed = z4;
    }

    /**
     * Returns this same instance when the value is unchanged. Otherwise it builds a copy, which
     * runs the constructor checks again; they pass because the flags are copied from a config that
     * already passed them.
     */
    public final FrameConfig withStart(long j) {
        if (j == this.start) {
            return this;
        }
        return new FrameConfig(this.item, j, this.end, this.offset, this.length, this.muted, this.visible, this.looped, this.reversed);
    }

    public final FrameConfig withEnd(long j) {
        if (j == this.end) {
            return this;
        }
        return new FrameConfig(this.item, this.start, j, this.offset, this.length, this.muted, this.visible, this.looped, this.reversed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FrameConfig.class != obj.getClass()) {
            return false;
        }
        FrameConfig frameConfig = (FrameConfig) obj;
        // The primitive fields are compared before item, so most mismatches are found without
        // calling Objects2.areEqual.
        return this.start == frameConfig.start && this.end == frameConfig.end && this.offset == frameConfig.offset && this.length == frameConfig.length && this.muted == frameConfig.muted && this.visible == frameConfig.visible && this.looped == frameConfig.looped && this.reversed == frameConfig.reversed && Objects2.areEqual(this.item, frameConfig.item);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.item.hashCode();
        // Casting each long to int keeps only its low 32 bits, so start=4294967297 adds the same
        // as start=1. This stays consistent with equals, because equal longs always truncate to
        // equal ints.
        int i = (int) this.start;
        return ((((((((((((((((hashCode + 527) * 31) + i) * 31) + ((int) this.end)) * 31) + ((int) this.offset)) * 31) + ((int) this.length)) * 31) + (this.muted ? 1 : 0)) * 31) + (this.visible ? 1 : 0)) * 31) + (this.looped ? 1 : 0)) * 31) + (this.reversed ? 1 : 0);
    }
}
