/*
 * Glide bitmap listener that handles outcomes as ProgressImageListener does, except that the view
 * hidden at the end is an ImageView preloader. Both outcomes set CENTER_INSIDE and tag the image
 * done or error, and the preloader is hidden if present.
 */
package app.access;

import android.graphics.Bitmap;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class TaggedImageListener implements RequestListener<Bitmap> {
    public final ImageView image;
    public final ImageView placeholder;

    public TaggedImageListener(ImageView image, @Nullable ImageView placeholder) {
        this.image = image;
        this.placeholder = placeholder;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The tag is set before false is returned, so it is already on the image when Glide sets
        // the bitmap; a later load through this listener overwrites it.
        image.setTag("done");
        if (placeholder != null) placeholder.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("error");
        if (placeholder != null) placeholder.setVisibility(View.GONE);
        return false;
    }
}
