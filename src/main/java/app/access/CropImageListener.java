package app.access;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * CENTER_CROP on success and CENTER_INSIDE on failure. The placeholder is hidden in both cases,
 * and a null placeholder is allowed.
 */
public final class CropImageListener implements w6.g_2<Bitmap> {
    public final ImageView image;
    public final ImageView placeholder;

    public CropImageListener(ImageView image, ImageView placeholder) {
        this.image = image;
        this.placeholder = placeholder;
    }

    @Override
    public void a(Bitmap resource) {
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }

    @Override
    public void e(g6.r_2 e) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }
}
