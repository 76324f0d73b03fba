// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth; its firebase-auth is not served), under
// the scrambled names the project uses: c/d = supported/social providers, g = application context,
// a(app) = getInstance, b = the FirebaseAuth, b_3 = IdpConfig, a_2/c_2 = the sign-in intent
// builders. The sign-in intent opens KickoffActivity, which signs in the device account of the provider.
package pb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class b_2 {
    public static final Set<String> c = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous",
            "emailLink")));
    public static final Set<String> d = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com")));
    public static Context g = defaultContext();

    private static b_2 instance;

    public final FirebaseAuth b;

    private b_2() {
        this.b = FirebaseAuth.getInstance();
    }

    public static synchronized b_2 a(FirebaseApp app) {
        if (g == null) {
            g = app.getApplicationContext();
        }
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    private static Context defaultContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            return null;
        }
    }

    /** IdpConfig: a provider id and its parameters. */
    public static class b_3 {
        public final String providerId;
        public final Bundle params;

        public b_3(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = new Bundle(params);
        }
    }

    /** AuthIntentBuilder. */
    public abstract class a_2 {
        final List<b_3> providers = new ArrayList<>();

        /** setAvailableProviders. */
        public a_2 b(List<b_3> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        /** build: the sign-in intent. */
        public Intent a() {
            ArrayList<String> ids = new ArrayList<>();
            for (b_3 config : providers) {
                ids.add(config.providerId);
            }
            return new Intent(g, KickoffActivity.class).putStringArrayListExtra("providers", ids);
        }
    }

    /** SignInIntentBuilder. */
    public final class c_2 extends a_2 {
    }
}
