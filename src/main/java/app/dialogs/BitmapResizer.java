package app.dialogs;

import android.graphics.Bitmap;

/**
 * Resizes a bitmap to an exact width and height.
 */
public final class BitmapResizer {

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
