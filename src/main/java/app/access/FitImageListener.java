package app.access;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * FIT_CENTER on success and CENTER_INSIDE on failure. The placeholder is hidden either way;
 * loadImageFitWithPreloader attaches this with a possibly null preloader.
 */
public final class FitImageListener implements w6.g_2<Bitmap> {
    public final ImageView image;
    public final ImageView placeholder;

    public FitImageListener(ImageView image, ImageView placeholder) {
        this.image = image;
        this.placeholder = placeholder;
    }

    @Override
    public void a(Bitmap resource) {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }

    @Override
    public void e(g6.r_2 e) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }
}
