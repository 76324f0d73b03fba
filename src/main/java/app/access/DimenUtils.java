package app.access;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversions.
 */
public final class DimenUtils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** A percentage of size, in pixels: 50 of 1080 is 540. */
    public static int scale(float percent, int size) {
        return Math.round(percent / 100.0f * size);
    }

    /** A pixel height as a percentage of size: 540 of 1920 is 28.125. */
    public static float normalizeHeight(float pixels, int size) {
        return pixels * 100.0f / size;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
