// Stand-in for com.google.firebase.appcheck.interop.AppCheckTokenListener (firebase-appcheck-interop,
// not served).
package com.google.firebase.appcheck.interop;

import com.google.firebase.appcheck.AppCheckTokenResult;

public interface AppCheckTokenListener {
    void onAppCheckTokenChanged(AppCheckTokenResult result);
}
