package app.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager whose builders are always GlideRequestBuilder.
 */
public final class GlideRequestManager
        extends com.bumptech.glide.n_2 {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, t6.h_2 glideLifecycle, t6.m_2 treeNode, Context context) {
        super(glide, glideLifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.m_2 b() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public final com.bumptech.glide.m_2 e() {
        // Builds a Drawable request through a, which creates the subclass builder.
        return (GlideRequestBuilder) a(Drawable.class);
    }

    public final GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.o(string);
    }

    @Override
    public final com.bumptech.glide.m_2 m(Bitmap bitmap) {
        return (GlideRequestBuilder) super.m(bitmap);
    }

    @Override
    public final com.bumptech.glide.m_2 n(Integer num) {
        return (GlideRequestBuilder) super.n(num);
    }

    @Override
    public final com.bumptech.glide.m_2 o(String string) {
        return (GlideRequestBuilder) super.o(string);
    }

    @Override
    public final com.bumptech.glide.m_2 a(Class cls) {
        return new GlideRequestBuilder<>(this.a, this, cls, this.b);
    }

    @Override
    public final void r(w6.h_2 options) {
        // Options that are not already GlideRequestOptions are wrapped in one, so later chained
        // calls keep the subclass. Options already of that type are passed on as they are.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().applyOptions(options);
        }
        super.r(options);
    }
}
