// Stands in for FirebaseUI Auth's EmailLinkPersistenceManager (firebase-ui-auth is not served): the
// email-link sign-in data kept in shared preferences between sending the link and opening it.
package persistence;

import android.content.Context;

public final class EmailLinkPersistence {
    public static final String PREFS = "com.firebase.ui.auth.util.data.EmailLinkPersistenceManager";

    private EmailLinkPersistence() {
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
