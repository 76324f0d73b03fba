package app.callbacks5;

/**
 * Told when a native ad slot has finished loading (also after a failed load).
 */
public interface NativeAdLoadCallback {
    void onAdLoaded();
}
