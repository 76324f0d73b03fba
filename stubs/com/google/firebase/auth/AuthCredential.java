// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served): the identity
// a sign-in is made with, kept locally.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String identity;
    final String email;
    final String phoneNumber;

    AuthCredential(String provider, String identity, String email, String phoneNumber) {
        this.provider = provider;
        this.identity = provider + ":" + identity;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    static AuthCredential forEmail(String email) {
        String normalized = email == null ? "" : email.trim().toLowerCase(java.util.Locale.ROOT);
        return new AuthCredential("password", normalized, normalized, null);
    }

    /** The provider id: "password", "phone", "google.com", ... */
    public String getProvider() {
        return provider;
    }
}
