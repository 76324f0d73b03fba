// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth, not served): the identity
// a sign-in is made with, kept locally. A provider's token that is a JWT (an ID token) names the
// account: its "email" and "name" claims are the user's address and display name.
package com.google.firebase.auth;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AuthCredential {
    private final String provider;
    final String identity;
    final String email;
    final String phoneNumber;
    String displayName;

    AuthCredential(String provider, String identity, String email, String phoneNumber) {
        this.provider = provider;
        this.identity = provider + ":" + identity;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    /** The credential of a provider's token; an ID token's claims give the address (its identity) and name. */
    static AuthCredential forToken(String provider, String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return new AuthCredential(provider, token, null, null);
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            AuthCredential credential = new AuthCredential(provider, claims.getString("email"), claims.getString("email"), null);
            credential.displayName = claims.optString("name", null);
            return credential;
        } catch (Exception e) {
            return new AuthCredential(provider, token, null, null);
        }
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
