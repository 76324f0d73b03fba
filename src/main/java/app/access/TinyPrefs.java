/*
 * Opens the private "app.tiny" preferences file once in the constructor and exposes it for callers
 * to read and write.
 */
package app.access;

import android.content.Context;
import android.content.SharedPreferences;

public final class TinyPrefs {

    public final SharedPreferences prefs;

    public TinyPrefs(Context context) {
        prefs = context.getSharedPreferences("app.tiny", Context.MODE_PRIVATE);
    }
}
