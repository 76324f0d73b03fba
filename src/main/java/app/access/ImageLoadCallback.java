package app.access;

import android.graphics.Bitmap;

/**
 * Both callbacks are empty, so attaching this leaves the view and its scale type untouched on
 * either outcome.
 */
public final class ImageLoadCallback implements w6.g_2<Bitmap> {
    @Override
    public void a(Bitmap resource) {
        // no-op
    }

    @Override
    public void e(g6.r_2 e) {
        // no-op
    }
}
