/*
 * Wraps the private "app.art" preferences file (mode 0 is MODE_PRIVATE) and reads the premiumUser
 * flag, which is false when it was never stored.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

public final class PremiumPrefs {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public PremiumPrefs(Context context) {
        this.prefs = context.getSharedPreferences("app.art", 0);
        // One editor is shared for the object's lifetime; its changes persist only after commit or
        // apply.
        this.editor = prefs.edit();
    }

    public final boolean isPremiumUser() {
        return prefs.getBoolean("premiumUser", false);
    }
}
