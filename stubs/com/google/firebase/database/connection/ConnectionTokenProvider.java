// Stand-in for com.google.firebase.database.connection.ConnectionTokenProvider (firebase-database,
// not served).
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {
    void getToken(boolean forceRefresh, GetTokenCallback callback);

    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
