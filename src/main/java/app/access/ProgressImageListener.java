/*
 * Glide bitmap listener that records how a load ended on the image itself: both outcomes set
 * CENTER_INSIDE, the view tag becomes done or error, and the optional progress view is hidden.
 * Callers can read getTag to tell a finished image from a failed one.
 */
package app.access;

import android.graphics.Bitmap;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

public final class ProgressImageListener implements RequestListener<Bitmap> {
    public final ImageView image;
    public final View progressView;

    /**
     * Parameters come as progress view then image, the reverse of the field order and of
     * TaggedImageListener's constructor.
     */
    public ProgressImageListener(ProgressBar progressView, AppCompatImageView image) {
        this.image = image;
        this.progressView = progressView;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("done");
        if (progressView != null) progressView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("error");
        if (progressView != null) progressView.setVisibility(View.GONE);
        return false;
    }
}
