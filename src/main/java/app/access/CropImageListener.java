/*
 * Glide bitmap listener that picks the image's scale type from how the load ends: CENTER_CROP when
 * a bitmap arrives and CENTER_INSIDE when the load fails. In both cases it hides the placeholder
 * view, if one was given.
 */
package app.access;

import android.graphics.Bitmap;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;
import android.widget.ImageView;

public final class CropImageListener implements RequestListener<Bitmap> {
    public final ImageView image;
    public final ImageView placeholder;

    public CropImageListener(ImageView image, ImageView placeholder) {
        this.image = image;
        this.placeholder = placeholder;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
        // Returning false leaves Glide to set the bitmap on the target itself; returning true
        // would tell Glide the listener had handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
        return false;
    }
}
