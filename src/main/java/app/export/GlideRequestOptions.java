/*
 * Subclasses Glide's RequestOptions so every option setter returns GlideRequestOptions, and
 * chained calls keep the subclass type. Each override calls the base method and casts the result.
 * GlideRequestManager converts any plain options it receives into this type through applyOptions.
 */
package app.export;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions
        extends RequestOptions {
    /**
     * The copy keeps the subclass, so the cast holds and the copy can be changed without touching
     * this object.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    /**
     * Scales the target size: 0.5 requests half the width and height.
     */
    @Override
    public final GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    /**
     * true keeps results out of the memory cache only; disk caching is set separately.
     */
    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges another options object into this one. GlideRequestManager.setRequestOptions uses it to wrap options
     * of the plain type.
     */
    public final GlideRequestOptions applyOptions(RequestOptions options) {
        // Settings made explicitly in options overwrite this object's, and the result is this
        // object.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    /**
     * Once locked, further setters work on a copy instead of failing.
     */
    @Override
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public final GlideRequestOptions decode(Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskStrategy);
    }

    /**
     * Controls how the source image is reduced to the target size during decoding.
     */
    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public final GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public final GlideRequestOptions error(Drawable bitmapDrawable) {
        return (GlideRequestOptions) super.error(bitmapDrawable);
    }

    /**
     * Freezes these options against further changes.
     */
    @Override
    public final GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * Target width and height in pixels, in that order.
     */
    @Override
    public final GlideRequestOptions override(int i, int i2) {
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public final GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable bitmapDrawable) {
        return (GlideRequestOptions) super.placeholder(bitmapDrawable);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * Sets one typed option value; Y ties the type of the value to the option.
     */
    @Override
    public final <Y> GlideRequestOptions set(Option<Y> option, Y object) {
        return (GlideRequestOptions) super.set(option, object);
    }
}
