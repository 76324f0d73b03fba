/*
 * Glide module that sends GlideUrl loads through an OkHttp client with 15-second read and connect
 * timeouts. It turns off manifest module parsing, so only this annotated module configures Glide.
 */
package com.norriza.art;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttp3GlideModule extends AppGlideModule {
    @Override
    public final boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.readTimeout(15L, timeUnit);
        builder.connectTimeout(15L, timeUnit);
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(builder.build());
        // replace, not append, so this OkHttp loader takes the place of Glide's default
        // GlideUrl-to-InputStream loaders instead of being tried alongside them.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
