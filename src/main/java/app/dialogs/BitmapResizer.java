package app.dialogs;

import android.graphics.Bitmap;

/**
 * Resizes a bitmap to an exact width and height.
 */
public final class BitmapResizer {

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Scales a bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap fitInside(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return resize(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)));
    }
}
