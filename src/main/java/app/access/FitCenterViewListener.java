package app.access;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Applies fit-center scaling on success and center-inside on failure.
 */
public final class FitCenterViewListener implements w6.g_2<Bitmap> {
    public final ImageView image;

    public FitCenterViewListener(AppCompatImageView image) {
        this.image = image;
    }

    @Override
    public void a(Bitmap resource) {
        // This behaves the same as FitCenterListener. loadImageWithPlaceholders attaches this
        // class and loadUriWithPlaceholders the other.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void e(g6.r_2 e) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
