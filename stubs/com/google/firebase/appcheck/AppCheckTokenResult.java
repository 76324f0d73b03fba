// Stand-in for com.google.firebase.appcheck.AppCheckTokenResult (firebase-appcheck-interop, not served).
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseException;

public abstract class AppCheckTokenResult {
    public abstract String getToken();

    public abstract FirebaseException getError();
}
