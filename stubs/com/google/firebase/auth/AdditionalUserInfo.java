// Stand-in for com.google.firebase.auth.AdditionalUserInfo (firebase-auth, not served).
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    /** True the first time this identity signs in during this process. */
    public boolean isNewUser() {
        return newUser;
    }
}
