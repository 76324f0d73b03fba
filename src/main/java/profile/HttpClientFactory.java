/*
 * Builds a new OkHttp client on every call, with connect, write and read timeouts each set to two
 * minutes. Nothing is cached, so each caller gets its own client.
 */
package profile;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientFactory
{
    public static OkHttpClient create()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.connectTimeout(2L, timeUnit);
        builder.writeTimeout(2L, timeUnit);
        builder.readTimeout(2L, timeUnit);
        return builder.build();
    }
}
