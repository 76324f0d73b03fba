package app.access;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversions.
 */
public final class DimenUtils {

    /** Same as dpToPx. */
    public static int dp(int dp) {
        return dpToPx(dp);
    }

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

    /** A pixel width as a percentage of size: 540 of 1080 is 50. */
    public static float normalizeWidth(float pixels, int size) {
        return pixels * 100.0f / size;
    }

    /** A pixel x position as a percentage of size: 270 of 1080 is 25. */
    public static float normalizeX(float pixels, int size) {
        return pixels * 100.0f / size;
    }

    /** A pixel y position as a percentage of size: 480 of 1920 is 25. */
    public static float normalizeY(float pixels, int size) {
        return pixels * 100.0f / size;
    }

    /** Same as scale: a percentage of size, in pixels. */
    public static int percentToPixels(float percent, int size) {
        return scale(percent, size);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
