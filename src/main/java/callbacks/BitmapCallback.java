package callbacks;

import android.graphics.Bitmap;

/**
 * Receives a bitmap made elsewhere, for the caller to read back afterwards.
 */
public interface BitmapCallback {
    void storeBitmap(Bitmap bitmap);
}
