// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth is not served): a Facebook
// credential, identified locally by the token given (an ID token by its e-mail claim).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return AuthCredential.forToken(PROVIDER_ID, accessToken);
    }
}
