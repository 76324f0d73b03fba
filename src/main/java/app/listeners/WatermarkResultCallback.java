package app.listeners;

/**
 * Told whether the watermark was removed after the reward flow ended.
 */
public interface WatermarkResultCallback {
    void onResult(boolean removed);
}
