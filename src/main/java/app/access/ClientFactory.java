/*
 * Returns a new OkHttp client on every call. OkHttp gives each built client its own connection
 * pool and dispatcher, so the returned clients share nothing.
 */
package app.access;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ClientFactory {
    /**
     * Connect, write and read timeouts are all two minutes.
     */
    public static OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.writeTimeout(2, TimeUnit.MINUTES);
        builder.readTimeout(2, TimeUnit.MINUTES);
        return builder.build();
    }
}
