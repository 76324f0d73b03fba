package app.tasks;

import com.bit.MainApplication;
import com.norriza.art.CraftyApp;

import threading.ThreadCallback;

/**
 * Continues the start once the ad config load has ended. Ads are optional, so a failed load
 * continues the same way, with no ad config.
 */
public final class ConfigResponseHandler implements ThreadCallback {
    public final int kind;
    public final MainApplication app;
    public final String url;
    public final CraftyApp.Callback callback;

    public ConfigResponseHandler(MainApplication app, String url, CraftyApp.Callback callback, int kind) {
        this.kind = kind;
        this.app = app;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean ok) {
        callback.onComplete();
    }
}
