package app.access;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norriza.art.R;

import java.io.File;

/**
 * Static Glide helpers that all load a Bitmap into the given view; the attached listeners adjust
 * the scale type or hide overlays.
 */
public final class ImageLoader {

    /**
     * Utility: build request options; an existing local file gets its
     * last-modified time as cache signature.
     */
    public static w6.h_2 buildCacheOptions(@NonNull String imagePath) {
        w6.a_2 base;
        // lastModified is read in a second call. If the file vanishes in between, File returns 0,
        // and the signature becomes "0".
        if (new File(imagePath).exists()) {
            // The signature is the timestamp as a string (a lastModified of 1234 gives "1234").
            // Rewriting the file at the same path therefore changes the key and loads fresh
            // pixels.
            base = ((w6.h_2) new w6.h_2()
                    .h(g6.l_2.d)
                    .j())
                    .A(
                            new z6.d_2(
                                    String.valueOf(new File(imagePath).lastModified())
                            )
                    );
        } else {
            // Remote URLs and missing paths get no signature, so their cache entry depends on the
            // string alone.
            base = new w6.h_2()
                    .j();
        }
        return (w6.h_2) base;
    }

    /**
     * Bitmap load with a low-resolution thumbnail and the cache options.
     */
    public static void loadImage(@NonNull ImageView targetImage,
                                 @NonNull String imageUrl) {
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .X(0.01f)
                .c())
                .P(
                        new w6.g_2<Bitmap>() {
                            @Override
                            public void a(Bitmap resource) {
                                // no-op
                            }

                            @Override
                            public void e(g6.r_2 e) {
                                // no-op
                            }
                        });

        // The options are built from the same string that was loaded. A local path gets the
        // timestamp key; a URL takes the else branch.
        req.J_2(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Same as loadImage, with a different transformation.
     */
    public static void loadImageFull(@NonNull ImageView targetImage,
                                     @NonNull String imageUrl) {
        // This is identical to loadImage except that it calls l() where loadImage calls c().
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .X(0.01f)
                .l())
                .P(
                        new w6.g_2<Bitmap>() {
                            @Override
                            public void a(Bitmap resource) {
                                // no-op
                            }

                            @Override
                            public void e(g6.r_2 e) {
                                // no-op
                            }
                        });

        req.J_2(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load image with placeholder and error drawables; fit-center on success.
     */
    public static void loadImageWithPlaceholders(@NonNull AppCompatImageView targetImage,
                                                 @NonNull String imageUrl,
                                                 BitmapDrawable placeholder,
                                                 BitmapDrawable errorImage) {
        // No cache options are applied here, so an edited local file at the same path is not
        // re-keyed by its timestamp.
        RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .X(0.01f)
                .h(g6.l_2.b))
                .C())
                .u(placeholder))
                .k(errorImage))
                .e();

        builder.P(new FitCenterViewListener(targetImage)).into(targetImage);
    }

    /**
     * Load URI photo with placeholder and error drawables; fit-center on success.
     */
    public static void loadUriWithPlaceholders(@NonNull AppCompatImageView targetImage,
                                               Uri uri,
                                               BitmapDrawable placeholder,
                                               BitmapDrawable errorImage) {
        // buildCacheOptions takes a path string, so no signature is applied to a Uri load.
        RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(uri)
                .X(0.01f)
                .h(g6.l_2.b))
                .C())
                .u(placeholder))
                .k(errorImage))
                .e();

        builder.P(new FitCenterListener(targetImage)).into(targetImage);
    }

    /**
     * Minimal load with the cache options.
     */
    public static void loadImageSimple(@NonNull AppCompatImageView targetImage,
                                       @NonNull String imageUrl) {
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .X(0.01f)
                .c())
                .P(new ImageLoadCallback());

        req.J_2(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load with preloader overlay, which is hidden once the load finishes.
     */
    public static void loadImageWithPreloader(@NonNull ImageView targetImage,
                                              @Nullable ImageView preloader,
                                              @NonNull String imageUrl) {
        // The overlay is shown before the main request starts, and the listener hides it on both
        // success and failure. A null preloader skips both.
        if (preloader != null) {
            preloader.setVisibility(View.VISIBLE);
            Glide.with(targetImage.getContext())
                    .load(R.raw.preloader)
                    .into(preloader);
        }

        // Unlike the loaders above, this request has no X(0.01f) step.
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .d())
                .P(new TaggedImageListener(targetImage, preloader));

        req.J_2(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load with a progress bar, which is hidden once the load finishes.
     */
    public static void loadImageWithProgress(@NonNull AppCompatImageView targetImage,
                                             @NonNull String imageUrl,
                                             @Nullable ProgressBar progressView) {
        // ProgressImageListener hides the bar on either outcome. A null bar is tolerated at both
        // ends.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .d())
                .P(new ProgressImageListener(progressView, targetImage));

        req.J_2(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load with preloader overlay; fit-center on success.
     */
    public static void loadImageFitWithPreloader(@NonNull ImageView targetImage,
                                                 @Nullable ImageView preloader,
                                                 @NonNull String imageUrl) {
        if (preloader != null) {
            preloader.setVisibility(View.VISIBLE);
            Glide.with(targetImage.getContext())
                    .load(R.raw.preloader)
                    .into(preloader);
        }

        // This uses l(), as loadImageFull does, and FitImageListener, which switches to FIT_CENTER
        // on success.
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .l())
                .P(new FitImageListener(targetImage, preloader));

        req.J_2(buildCacheOptions(imageUrl)).into(targetImage);
    }
}
