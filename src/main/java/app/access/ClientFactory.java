package app.access;

import java.util.concurrent.TimeUnit;

import app.http.HttpClient;

public final class ClientFactory {
    /**
     * Connect and read timeouts are both two minutes. The builder's time unit is also set to
     * minutes.
     */
    public static HttpClient createClient() {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.timeUnit(TimeUnit.MINUTES);
        builder.readTimeout(2, TimeUnit.MINUTES);
        return new HttpClient(builder);
    }
}
