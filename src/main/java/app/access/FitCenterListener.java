/*
 * Glide bitmap listener that scales the image FIT_CENTER when the bitmap is ready and
 * CENTER_INSIDE when the load fails; it has no placeholder view to hide.
 */
package app.access;

import android.graphics.Bitmap;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class FitCenterListener implements RequestListener<Bitmap> {
    public final ImageView image;

    public FitCenterListener(AppCompatImageView image) {
        this.image = image;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Returning false lets Glide still put the result, or the error drawable, into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return false;
    }
}
