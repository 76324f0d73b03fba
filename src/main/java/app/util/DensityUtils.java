package app.util;

import android.content.Context;

/**
 * Screen density conversion, and the time-based names given to saved images.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp in pixels for the context's screen, rounded to the nearest pixel. */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A file name stem from the current time in milliseconds. */
    public static String generateName() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String uniqueName() {
        return generateName();
    }
}
