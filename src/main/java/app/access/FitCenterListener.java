package app.access;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Changes the scale type only and has no overlay to hide. loadUriWithPlaceholders attaches this
 * class.
 */
public final class FitCenterListener implements w6.g_2<Bitmap> {
    public final ImageView image;

    public FitCenterListener(AppCompatImageView image) {
        this.image = image;
    }

    @Override
    public void a(Bitmap resource) {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void e(g6.r_2 e) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
