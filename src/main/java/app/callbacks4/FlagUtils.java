/*
 * Masks and combines int flag bits. As a Guava Function, it also builds a
 * DefaultAnalyticsCollector from the Clock it is given.
 */
package app.callbacks4;

import android.annotation.SuppressLint;
import com.google.common.base.Function;

public final class FlagUtils implements Function {
    @SuppressLint("WrongConstant")
    public static int getPrimaryBits(int flags) {
        // Keeps bits 0x100 and 0x80 only, so 0x1C5 gives 0x180.
        return flags & 0x180;
    }

    @SuppressLint("WrongConstant")
    public static int getSecondaryFlag(int flags) {
        return flags & 0x40;
    }

    public static int combineFlags(int primaryCode, int secondaryFlag, int tertiaryFlag, int quaternaryFlag) {
        // 0x80 is always set, so all-zero inputs give 0x80.
        return primaryCode | secondaryFlag | tertiaryFlag | 0x80 | quaternaryFlag;
    }

    @Override
    public Object apply(Object o) {
        return new com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector((com.google.android.exoplayer2.util.Clock) o);
    }
}
