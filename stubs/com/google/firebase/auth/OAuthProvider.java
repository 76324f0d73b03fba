// Stand-in for com.google.firebase.auth.OAuthProvider (firebase-auth, not served): the project only
// passes it around.
package com.google.firebase.auth;

public class OAuthProvider {
    private OAuthProvider() {
    }
}
