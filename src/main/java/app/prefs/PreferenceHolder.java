package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The photo size picker's preferences file ("craftyArtPassportPhoto"), which keeps the size used
 * last under "prevSize".
 */
public final class PreferenceHolder {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceHolder(Context context) {
        prefs = context.getSharedPreferences("craftyArtPassportPhoto", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
