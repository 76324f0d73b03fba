package util;

import android.content.Context;

/**
 * The stored notch height ("height_of_notch" in the photo editor preferences).
 */
public final class NotchHeight {

    private static final String PREFS = "PHOTO_EDITOR_PRO_2019";
    private static final String KEY = "height_of_notch";

    private NotchHeight() {
    }

    public static int get(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 0);
    }

    public static void save(int height, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, height).apply();
    }
}
