package app.math;

/**
 * Rounding helpers for layer sizes and the 0..100 opacity percent kept on layers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    /** Opacity percent (0..100) as a paint alpha (0..255). */
    public static int toAlpha(int opacity) {
        return opacity * 255 / 100;
    }

    /** Same scale as toAlpha; used where the alpha feeds a paint directly. */
    public static int opacityToAlpha(int opacity) {
        return opacity * 255 / 100;
    }

    /** Opacity percent as a value of the 0..255 transparency slider. */
    public static float toSliderValue(int opacity) {
        return opacity * 255 / 100f;
    }

    /** Rounds a value already multiplied by 100; the caller divides by 100 again. */
    public static long roundToCents(double value) {
        return Math.round(value);
    }

    public static int roundToCents(float value) {
        return Math.round(value);
    }

    /** Drops the fraction of a value already multiplied by 100. */
    public static long truncateToCents(double value) {
        return (long) value;
    }

    /** Returns the argument, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
