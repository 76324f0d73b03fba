// Stand-in for com.google.firebase.database.android.AndroidAppCheckTokenProvider (firebase-database,
// not served): the static helpers a, c, d, e, f that the project's dispatcher classes call.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public class AndroidAppCheckTokenProvider implements TokenProvider {
    private volatile Object appCheckProvider;

    /** No App Check here: there is never a token. */
    @Override
    public void getToken(boolean forceRefresh, GetTokenCompletionListener listener) {
        listener.onSuccess(null);
    }

    public static void a(ExecutorService executor, TokenChangeListener listener, AppCheckTokenResult result) {
        executor.execute(() -> c(listener, result));
    }

    public static void c(TokenChangeListener listener, AppCheckTokenResult result) {
        listener.onTokenChange(result.getToken());
    }

    /** The App Check provider became available. */
    public static void d(AndroidAppCheckTokenProvider tokenProvider, Provider provider) {
        tokenProvider.appCheckProvider = provider.get();
    }

    public static void e(GetTokenCompletionListener listener, AppCheckTokenResult result) {
        listener.onSuccess(result.getToken());
    }

    public static void f(GetTokenCompletionListener listener, Exception e) {
        listener.onError(e.getMessage());
    }
}
