package app.authui;

import android.content.Intent;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the sign-in flow: builds the intent that starts KickoffActivity with the chosen
 * providers (extra "extra_providers", their ids).
 */
public final class AuthLauncher {
    public final FirebaseApp app;

    private AuthLauncher(FirebaseApp app) {
        this.app = app;
    }

    public static AuthLauncher getInstance(FirebaseApp app) {
        return new AuthLauncher(app);
    }

    /**
     * One sign-in provider, such as "google.com", with its Google options when it has them.
     */
    public static final class Provider {
        public final String providerId;
        public final GoogleSignInOptions signInOptions;

        public Provider(String providerId, GoogleSignInOptions signInOptions) {
            this.providerId = providerId;
            this.signInOptions = signInOptions;
        }

        public static final class Builder {
            public final String providerId;
            public GoogleSignInOptions signInOptions;

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public Builder setSignInOptions(GoogleSignInOptions signInOptions) {
                this.signInOptions = signInOptions;
                return this;
            }

            public Provider build() {
                return new Provider(providerId, signInOptions);
            }
        }
    }

    public abstract class IntentBuilder {
        public final List<Provider> providers = new ArrayList<>();
        public boolean credentialsEnabled = true;
        public boolean hintsEnabled = true;

        public IntentBuilder setProviders(List<Provider> providers) {
            this.providers.clear();
            this.providers.addAll(providers);
            return this;
        }

        public Intent build() {
            ArrayList<String> providerIds = new ArrayList<>();
            for (Provider provider : providers) {
                providerIds.add(provider.providerId);
            }
            Intent intent = new Intent(app.getApplicationContext(), KickoffActivity.class);
            intent.putStringArrayListExtra("extra_providers", providerIds);
            return intent;
        }
    }

    public final class SignInIntentBuilder extends IntentBuilder {
    }
}
