/*
 * Loads images into ImageViews through Glide as bitmaps, and each method builds one request from a
 * URL, file path or Uri. Most string-based loads go through buildCacheOptions, which keys the disk
 * cache on a local file's modification time and sets an error drawable. The transformation on each
 * request and the listener attached to it decide together the final scale type and when a
 * preloader or progress view is hidden. The two placeholder variants instead turn all caching off
 * and crop to a circle.
 */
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.norriza.art.R;

import java.io.File;

/**
 * Static helpers only; no state is kept between loads.
 */
public final class ImageLoader {

    /**
     * Utility: build request options; an existing local file gets its
     * last-modified time as cache signature.
     */
    public static RequestOptions buildCacheOptions(@NonNull String imagePath) {
        BaseRequestOptions base;
        // A path naming an existing file takes this branch, and a URL string normally does not;
        // RESOURCE stores only the decoded, transformed result on disk.
        if (new File(imagePath).exists()) {
            // With lastModified as the signature, cached entries are tied to the file's current
            // version. If the file is rewritten and its time changes from, say, 1000 to 2000, the
            // key changes and the old cached result is not reused.
            base = ((RequestOptions) new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.img_placeholder))
                    .signature(
                            new ObjectKey(
                                    String.valueOf(new File(imagePath).lastModified())
                            )
                    );
        } else {
            // Other sources keep Glide's default disk cache strategy and only get the error
            // drawable.
            base = new RequestOptions()
                    .error(R.drawable.img_placeholder);
        }
        // Both branches hold a RequestOptions, so the cast back cannot fail.
        return (RequestOptions) base;
    }

    /**
     * Bitmap load with a low-resolution thumbnail and the cache options.
     */
    public static void loadImage(@NonNull ImageView targetImage,
                                 @NonNull String imageUrl) {
        // thumbnail(0.01f) also loads a copy at one hundredth of the target size. For a 400 by 400
        // view that is a 4 by 4 bitmap, which can show until the full image arrives.
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.01f)
                .centerCrop())
                .listener(
                        new RequestListener<Bitmap>() {
                            // Both callbacks return false, so this inline listener leaves the
                            // bitmap and the error handling to Glide.
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // no-op
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // no-op
                                return false;
                            }
                        });

        // apply merges the cache options into the request after centerCrop and the listener were
        // set, and the img_placeholder error drawable comes from these options.
        req.apply(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Same as loadImage, with a different transformation.
     */
    public static void loadImageFull(@NonNull ImageView targetImage,
                                     @NonNull String imageUrl) {
        // This is identical to loadImage except that it calls fitCenter() where loadImage calls centerCrop().
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.01f)
                .fitCenter())
                .listener(
                        new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // no-op
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // no-op
                                return false;
                            }
                        });

        // The cache options apply as in loadImage, so a local file path is keyed by its
        // modification time here too.
        req.apply(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load image with placeholder and error drawables; fit-center on success.
     */
    public static void loadImageWithPlaceholders(@NonNull AppCompatImageView targetImage,
                                                 @NonNull String imageUrl,
                                                 BitmapDrawable placeholder,
                                                 BitmapDrawable errorImage) {
        // Caching is off in both memory and disk, so each call decodes the source again.
        // circleCrop crops the bitmap to a circle, and the placeholder and error drawables come
        // from the caller.
        RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.01f)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true))
                .placeholder(placeholder))
                .error(errorImage))
                .circleCrop();

        // FitCenterViewListener only changes the scale type and returns false, so Glide still sets
        // the circular bitmap or errorImage.
        builder.listener(new FitCenterViewListener(targetImage)).into(targetImage);
    }

    /**
     * Load URI photo with placeholder and error drawables; fit-center on success.
     */
    public static void loadUriWithPlaceholders(@NonNull AppCompatImageView targetImage,
                                               Uri uri,
                                               BitmapDrawable placeholder,
                                               BitmapDrawable errorImage) {
        RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(uri)
                .thumbnail(0.01f)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true))
                .placeholder(placeholder))
                .error(errorImage))
                .circleCrop();

        // Same request as loadImageWithPlaceholders, but the source is a Uri and the listener is
        // FitCenterListener, whose callbacks set the same scale types.
        builder.listener(new FitCenterListener(targetImage)).into(targetImage);
    }

    /**
     * Minimal load with the cache options.
     */
    public static void loadImageSimple(@NonNull AppCompatImageView targetImage,
                                       @NonNull String imageUrl) {
        // Same request as loadImage, with ImageLoadCallback in place of the inline listener; its
        // callbacks also only return false.
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.01f)
                .centerCrop())
                .listener(new ImageLoadCallback());

        req.apply(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load with preloader overlay, which is hidden once the load finishes.
     */
    public static void loadImageWithPreloader(@NonNull ImageView targetImage,
                                              @Nullable ImageView preloader,
                                              @NonNull String imageUrl) {
        // The preloader is made visible and given the raw preloader resource before the main
        // request starts, and TaggedImageListener hides it however the load ends; with a null
        // preloader only the main image loads.
        if (preloader != null) {
            preloader.setVisibility(View.VISIBLE);
            Glide.with(targetImage.getContext())
                    .load(R.raw.preloader)
                    .into(preloader);
        }

        // Unlike the loaders above, this request has no thumbnail(0.01f) step.
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .centerInside())
                .listener(new TaggedImageListener(targetImage, preloader));

        // TaggedImageListener also tags the image done or error, so callers can read the outcome
        // back with getTag.
        req.apply(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /** Same as loadImageWithProgress. */
    public static void loadImage(@NonNull AppCompatImageView targetImage, @NonNull String imageUrl,
                                 @Nullable ProgressBar progressView) {
        // Overload of loadImage told apart by its third, ProgressBar parameter; it forwards every
        // argument unchanged.
        loadImageWithProgress(targetImage, imageUrl, progressView);
    }

    /**
     * Load with a progress bar, which is hidden once the load finishes.
     */
    public static void loadImageWithProgress(@NonNull AppCompatImageView targetImage,
                                             @NonNull String imageUrl,
                                             @Nullable ProgressBar progressView) {
        // The progress view is shown before the request is made, and ProgressImageListener hides
        // it on success or failure; that listener takes the progress view first and the image
        // second.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .centerInside())
                .listener(new ProgressImageListener(progressView, targetImage));

        req.apply(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Load with preloader overlay; fit-center on success.
     */
    public static void loadImageFitWithPreloader(@NonNull ImageView targetImage,
                                                 @Nullable ImageView preloader,
                                                 @NonNull String imageUrl) {
        // Same preloader setup as loadImageWithPreloader; here FitImageListener hides the
        // preloader when the load ends.
        if (preloader != null) {
            preloader.setVisibility(View.VISIBLE);
            Glide.with(targetImage.getContext())
                    .load(R.raw.preloader)
                    .into(preloader);
        }

        // This uses fitCenter(), as loadImageFull does, and FitImageListener, which switches to FIT_CENTER
        // on success.
        RequestBuilder<Bitmap> req = ((RequestBuilder<Bitmap>) Glide.with(targetImage.getContext())
                .asBitmap()
                .load(imageUrl)
                .fitCenter())
                .listener(new FitImageListener(targetImage, preloader));

        // A failed load therefore shows img_placeholder, which FitImageListener scales
        // CENTER_INSIDE.
        req.apply(buildCacheOptions(imageUrl)).into(targetImage);
    }

    /**
     * Grid cell load (sticker/background grids): the preloader shows until the load ends, and a
     * loaded image switches to fit-center, so a cell still in CENTER_INSIDE is one to reload.
     */
    public static void load(@NonNull ImageView targetImage, @Nullable ImageView preloader, @NonNull String imageUrl) {
        // Forwards every argument unchanged to loadImageFitWithPreloader.
        loadImageFitWithPreloader(targetImage, preloader, imageUrl);
    }
}
