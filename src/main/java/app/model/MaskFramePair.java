package app.model;

import android.graphics.Bitmap;

/**
 * A splash or blur preset: the mask bitmap and the frame (or, in blur mode, shadow) bitmap drawn
 * with it.
 */
public final class MaskFramePair implements ShapeSource {
    public final Bitmap mask;
    public final Bitmap frame;

    public MaskFramePair(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
    }
}
