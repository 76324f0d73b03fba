package profile;

import java.util.concurrent.TimeUnit;

import xj.v_2;

public final class HttpClientFactory
{
    public static v_2 create()
    {
        // Both durations passed to the builder are 2, in minutes.
        v_2.a_2 builder = new v_2.a_2();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.a(2L, timeUnit);
        builder.c(timeUnit);
        builder.b(2L, timeUnit);
        return new v_2(builder);
    }
}
