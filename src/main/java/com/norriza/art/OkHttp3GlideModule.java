package com.norriza.art;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.bumptech.glide.l_2;

import java.util.concurrent.TimeUnit;

import xj.v_2;

public final class OkHttp3GlideModule extends u6.a_2 {
    @Override
    public final void b() {
        throw null;
    }

    @Override
    public final void a(Context context, c_2 glide, l_2 registry) {
        // Two timeouts are set to 15 seconds each on the builder before the client is built and
        // handed to the factory.
        v_2.a_2 builder = new v_2.a_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(15L, timeUnit);
        builder.a(15L, timeUnit);
        b_2.a_2 factory = new b_2.a_2(new v_2(builder));
        glide.d.l(factory);
    }
}
