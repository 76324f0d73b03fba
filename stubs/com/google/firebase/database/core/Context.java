// Stand-in for com.google.firebase.database.core.Context (firebase-database, not served): only the
// static helper a(..) that the project's dispatcher calls (the connection's getToken body).
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionTokenProvider;

import java.util.concurrent.ScheduledExecutorService;

public class Context {
    /** Asks the token provider for a token and answers the callback on the executor. */
    public static void a(TokenProvider provider, ScheduledExecutorService executor, boolean forceRefresh,
            ConnectionTokenProvider.GetTokenCallback callback) {
        provider.getToken(forceRefresh, new TokenProvider.GetTokenCompletionListener() {
            @Override
            public void onSuccess(String token) {
                executor.execute(() -> callback.onSuccess(token));
            }

            @Override
            public void onError(String error) {
                executor.execute(() -> callback.onError(error));
            }
        });
    }
}
