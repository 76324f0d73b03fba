// Stand-in for com.google.firebase.database.android.AndroidAuthTokenProvider (firebase-database,
// not served): the static helpers a..f that the project's dispatcher classes call.
package com.google.firebase.database.android;

import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

import java.util.concurrent.ExecutorService;

public class AndroidAuthTokenProvider implements TokenProvider {
    private volatile InternalAuthProvider authProvider;

    @Override
    public void getToken(boolean forceRefresh, GetTokenCompletionListener listener) {
        InternalAuthProvider provider = authProvider;
        if (provider == null) {
            listener.onSuccess(null);
            return;
        }
        provider.getAccessToken(forceRefresh)
                .addOnSuccessListener(result -> b(listener, result))
                .addOnFailureListener(e -> e(listener, e));
    }

    /** The auth provider became available. */
    public static void a(AndroidAuthTokenProvider tokenProvider, Provider provider) {
        tokenProvider.authProvider = (InternalAuthProvider) provider.get();
    }

    public static void b(GetTokenCompletionListener listener, GetTokenResult result) {
        listener.onSuccess(result.getToken());
    }

    public static void c(TokenChangeListener listener, InternalTokenResult result) {
        listener.onTokenChange(result.getToken());
    }

    public static void e(GetTokenCompletionListener listener, Exception e) {
        listener.onError(e.getMessage());
    }

    /** Token changes of the auth provider, once there is one, go to the listener on the executor. */
    public static void f(ExecutorService executor, TokenChangeListener listener, Provider provider) {
        InternalAuthProvider authProvider = (InternalAuthProvider) provider.get();
        authProvider.addIdTokenListener(result -> executor.execute(() -> c(listener, result)));
    }
}
