package app.access;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

public final class ProgressImageListener implements w6.g_2<Bitmap> {
    public final ImageView image;
    public final View progressView;

    /**
     * The progress view comes first here, unlike the field order and the other listeners, which
     * take the image first.
     */
    public ProgressImageListener(ProgressBar progressView, AppCompatImageView image) {
        this.image = image;
        this.progressView = progressView;
    }

    @Override
    public void a(Bitmap resource) {
        // Both outcomes use CENTER_INSIDE, so only the tag, "done" or "error", tells them apart
        // for code that reads getTag().
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("done");
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    @Override
    public void e(g6.r_2 e) {
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setTag("error");
        if (progressView != null) progressView.setVisibility(View.GONE);
    }
}
