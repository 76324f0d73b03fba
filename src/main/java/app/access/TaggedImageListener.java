package app.access;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Same tags as ProgressImageListener ("done"/"error"), with an ImageView overlay instead of a
 * progress bar. Readers of getTag() rely on these exact strings.
 */
public final class TaggedImageListener implements w6.g_2<Bitmap> {
    public final ImageView image;
    public final ImageView placeholder;

    public TaggedImageListener(ImageView image, @Nullable ImageView placeholder) {
        this.image = image;
        this.placeholder = placeholder;
    }

    @Override
    public void a(Bitmap resource) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("done");
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }

    @Override
    public void e(g6.r_2 e) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("error");
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }
}
