package imageloading;

import android.graphics.Bitmap;

/**
 * Receives one decoded photo, or the reason it could not be loaded.
 */
public interface BitmapTarget {
    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed(Exception e);
}
