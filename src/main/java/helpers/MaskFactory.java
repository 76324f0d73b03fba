package helpers;

import android.graphics.Bitmap;

import app.dialogs.BitmapResizer;

/**
 * Builds the alpha mask for a framed photo: the template layer's own bitmap stretched to the
 * photo's size, so its opaque parts decide what of the photo stays visible.
 */
public final class MaskFactory {
    private MaskFactory() {
    }

    public static Bitmap createMask(Bitmap shape, int width, int height) {
        return BitmapResizer.resize(shape, width, height);
    }
}
