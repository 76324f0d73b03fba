// Stand-in for com.google.firebase.database.core.TokenProvider (firebase-database, not served):
// only the listener types the project's dispatcher classes name, and getToken for core.Context.
package com.google.firebase.database.core;

public interface TokenProvider {
    void getToken(boolean forceRefresh, GetTokenCompletionListener listener);

    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }

    interface TokenChangeListener {
        void onTokenChange(String token);
    }
}
