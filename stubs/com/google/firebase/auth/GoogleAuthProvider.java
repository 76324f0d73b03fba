// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served): a Google
// credential, identified locally by the token given.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken, null, null);
    }
}
