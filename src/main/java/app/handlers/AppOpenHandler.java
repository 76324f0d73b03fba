package app.handlers;

import app.ads.AppOpenAdManager;

/**
 * Callback given to the app open ad's full screen content callback.
 */
public final class AppOpenHandler implements AppOpenAdManager.AppOpenCallback {
    public final int kind;

    public AppOpenHandler(int kind) {
        this.kind = kind;
    }
}
