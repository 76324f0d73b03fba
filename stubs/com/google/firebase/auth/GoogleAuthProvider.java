// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served): a Google
// credential, identified locally by the token given (an ID token by its e-mail claim).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return AuthCredential.forToken(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
