/*
 * Subclasses Glide's RequestBuilder so every chained call returns GlideRequestBuilder instead of
 * the base type. Each override calls the base method and casts the result. The casts hold because
 * the base builder returns either itself or a clone, and a clone keeps its runtime class.
 * GlideRequestManager.as creates the instances, so builders obtained from that manager start as
 * this type.
 */
package app.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeType> {
    // Placeholder constructor; always fails.
    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * This is the constructor in real use. GlideRequestManager.as builds instances with its own
     * fields.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Adds the listener to the request.
     */
    public final GlideRequestBuilder applyTranscodeOptions(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    public final GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners already set, whereas addListener keeps them and appends.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    /**
     * Copy for building a variant request without changing this builder; the cast works because
     * clone keeps the subclass.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    /**
     * Merges the given options into this builder's options.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    /**
     * Accepts any model type Glide has a loader for; the typed overloads are shortcuts for common
     * models.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Deprecated
    public final GlideRequestBuilder thumbnailOnePercent() {
        // Same as thumbnail(0.01f), with the result typed as GlideRequestBuilder.
        return (GlideRequestBuilder) super.thumbnail(0.01f);
    }

    @Override
    @Deprecated
    public final GlideRequestBuilder<TranscodeType> thumbnail(float f) {
        // f is a fraction of the full request's size, so 0.25 loads a quarter-size thumbnail
        // first.
        return (GlideRequestBuilder) super.thumbnail(f);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> signature(Key key) {
        // key becomes part of the cache key, so changing it makes Glide load again instead of
        // reusing a cached result.
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> sizeMultiplier(float f) {
        // Scales the target size: 0.5 loads at half the width and height.
        return (GlideRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // true keeps the result out of the memory cache; disk caching follows diskCacheStrategy.
        return (GlideRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> decode(Class<?> cls) {
        // Picks the resource class to decode into before any transcoding.
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskStrategy);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    /**
     * The error image is shown when the load fails; placeholder images are shown while it runs.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideRequestBuilder) super.error(resourceId);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> error(Drawable bitmapDrawable) {
        return (GlideRequestBuilder) super.error(bitmapDrawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> lock() {
        // Freezes the options. Glide treats later changes to a locked object as an error unless
        // autoClone is used.
        return (GlideRequestBuilder) super.lock();
    }

    /**
     * The optional variants apply only when the loaded resource type supports the transformation,
     * instead of failing.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> override(int i, int i2) {
        // Target width and height in pixels, in that order.
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> placeholder(Drawable bitmapDrawable) {
        return (GlideRequestBuilder) super.placeholder(bitmapDrawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y obj) {
        // Sets one typed option value; Y ties the type of the value to the option.
        return (GlideRequestBuilder) super.set(option, obj);
    }
}
