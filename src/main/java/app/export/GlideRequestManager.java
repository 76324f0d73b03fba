/*
 * Subclasses Glide's RequestManager so the requests it starts are built as GlideRequestBuilder and
 * its default options are held as GlideRequestOptions. as is the single place that creates
 * builders. asDrawable, and the base asBitmap and load paths that go through it, therefore return
 * the subclass, which is why the casts in this class hold.
 */
package app.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager
        extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle glideLifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, glideLifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder<Drawable> asDrawable() {
        // Builds a Drawable request through as, which creates the subclass builder.
        return (GlideRequestBuilder) as(Drawable.class);
    }

    /**
     * Same as load(String) but declared with the subclass type, so callers can chain
     * GlideRequestBuilder methods without a cast.
     */
    public final GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public final RequestBuilder<Drawable> load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder<Drawable> load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options of the plain type are copied into a new GlideRequestOptions first, so the
        // options passed on are always of the subclass.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }
}
