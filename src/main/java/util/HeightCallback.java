package util;

/**
 * Told how much the visible height of the window changed.
 */
public interface HeightCallback {
    void onHeightChanged(int height);
}
