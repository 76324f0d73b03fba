/*
 * ImageLoader.loadImageWithPlaceholders attaches it so the target's scale type is set once its
 * circular bitmap request ends; no other view is touched.
 */
package app.access;

import android.graphics.Bitmap;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Applies fit-center scaling on success and center-inside on failure.
 */
public final class FitCenterViewListener implements RequestListener<Bitmap> {
    public final ImageView image;

    /**
     * Takes an AppCompatImageView but stores it as a plain ImageView, because only setScaleType is
     * called on it.
     */
    public FitCenterViewListener(AppCompatImageView image) {
        this.image = image;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // false keeps Glide's default handling, so the bitmap is still set on the target after the
        // scale type has changed.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }
}
