package app.analytics;

/**
 * Told when the tracked player is released.
 */
public interface AnalyticsCallback {
    void onReleased();
}
