// Stand-in for com.firebase.ui.auth.viewmodel.ProviderSignInBase (FirebaseUI Auth; its firebase-auth
// is not served): h(..) = startSignIn. A provider sign-in leads nowhere here: it only marks the
// activity's result as cancelled.
package com.firebase.ui.auth.viewmodel;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

public class ProviderSignInBase {
    public void h(FirebaseAuth auth, Activity activity, String providerId) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
