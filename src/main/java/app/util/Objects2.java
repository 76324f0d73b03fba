package app.util;

import android.os.Build;

import java.util.Objects;

/**
 * Small shared helpers of the media code: the device API level, null-safe equality and
 * number conversions.
 */
public final class Objects2 {

    /** The device API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int apiLevel = SDK_INT;
    /** The same level under the names two merged dispatchers read (app.dispatch2). */
    public static final int COUNT = SDK_INT;
    public static final int count = SDK_INT;

    private Objects2() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int ceilDiv(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** Microseconds to milliseconds; the unset time stays unset. */
    public static long usToMs(long timeUs) {
        return (timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }
}
