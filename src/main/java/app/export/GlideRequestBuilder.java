package app.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import adapter.ItemAdapter;

/**
 * Glide request builder subclass. Every override casts back to this type so chained calls keep
 * GlideRequestBuilder.
 */
public final class GlideRequestBuilder<TranscodeType>
        extends com.bumptech.glide.m_2 {
    // Placeholder constructor; always fails.
    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * This is the constructor in real use. GlideRequestManager.a builds instances with its own
     * fields.
     */
    public GlideRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.n_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The listener is cast to w6.g_2 at runtime. A listener that does not implement it throws
     * ClassCastException.
     */
    public final GlideRequestBuilder applyTranscodeOptions(ItemAdapter.LoadListener listener) {
        return (GlideRequestBuilder) super.I((w6.g_2<TranscodeType>) listener);
    }

    public final GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public final com.bumptech.glide.m_2 P(w6.g_2 requestListener) {
        return (GlideRequestBuilder) super.P(requestListener);
    }

    @Override
    public final com.bumptech.glide.m_2 I(w6.g_2 requestListener) {
        return (GlideRequestBuilder) super.I(requestListener);
    }

    @Override
    public final com.bumptech.glide.m_2 L_2() {
        return (GlideRequestBuilder) super.L_2();
    }

    @Override
    public final com.bumptech.glide.m_2 J_2(w6.a_2 baseRequestOptions) {
        return (GlideRequestBuilder) super.J_2(baseRequestOptions);
    }

    @Override
    public final com.bumptech.glide.m_2 R(Uri uri) {
        // R, U and S all route through V instead of their super methods, so Uri, String and c6.a_2
        // models share one path.
        return (GlideRequestBuilder) V(uri);
    }

    @Override
    public final com.bumptech.glide.m_2 U(String string) {
        return (GlideRequestBuilder) V(string);
    }

    @Override
    public final com.bumptech.glide.m_2 T(Integer num) {
        return (GlideRequestBuilder) super.T(num);
    }

    @Override
    public final com.bumptech.glide.m_2 S(c6.a_2 model) {
        return (GlideRequestBuilder) V(model);
    }

    @Override
    public final com.bumptech.glide.m_2 Q(Bitmap bitmap) {
        return (GlideRequestBuilder) super.Q(bitmap);
    }

    @Deprecated
    public final GlideRequestBuilder thumbnailOnePercent() {
        // Same as X(0.01f), with the result typed as GlideRequestBuilder.
        return (GlideRequestBuilder) super.X(0.01f);
    }

    @Override
    @Deprecated
    public final com.bumptech.glide.m_2 X(float f) {
        return (GlideRequestBuilder) super.X(f);
    }

    @Override
    public final w6.a_2 a(w6.a_2 baseRequestOptions) {
        // a is served by J_2, so both names give the same result.
        return (GlideRequestBuilder) super.J_2(baseRequestOptions);
    }

    @Override
    public final w6.a_2 d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public final w6.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final w6.a_2 f_5() {
        // f_5 and clone both go to L_2.
        return (GlideRequestBuilder) super.L_2();
    }

    @Override
    public final w6.a_2 e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestBuilder) super.L_2();
    }

    @Override
    public final w6.a_2 A(e6.f_2 key) {
        return (GlideRequestBuilder) super.A(key);
    }

    @Override
    public final w6.a_2 B(float f) {
        return (GlideRequestBuilder) super.B(f);
    }

    @Override
    public final w6.a_2 C() {
        return (GlideRequestBuilder) super.C();
    }

    @Override
    public final w6.a_2 F(n6.e_2 transformation) {
        return (GlideRequestBuilder) D(transformation, true);
    }

    @Override
    public final w6.a_2 H() {
        return (GlideRequestBuilder) super.H();
    }

    @Override
    public final w6.a_2 c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public final w6.a_2 g(Class cls) {
        return (GlideRequestBuilder) super.g(cls);
    }

    @Override
    public final w6.a_2 h(g6.l_2 diskStrategy) {
        return (GlideRequestBuilder) super.h(diskStrategy);
    }

    @Override
    public final w6.a_2 i(n6.l_2 strategy) {
        return (GlideRequestBuilder) super.i(strategy);
    }

    @Override
    public final w6.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final w6.a_2 k(BitmapDrawable bitmapDrawable) {
        return (GlideRequestBuilder) super.k(bitmapDrawable);
    }

    @Override
    public final w6.a_2 n() {
        // Sets O directly and returns this without calling super.
        O = true;
        return this;
    }

    @Override
    public final w6.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final w6.a_2 p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final w6.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public final w6.a_2 s(int i, int i2) {
        return (GlideRequestBuilder) super.s(i, i2);
    }

    @Override
    public final w6.a_2 t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    public final w6.a_2 u(BitmapDrawable bitmapDrawable) {
        return (GlideRequestBuilder) super.u(bitmapDrawable);
    }

    @Override
    public final w6.a_2 v(com.bumptech.glide.k_2 priority) {
        return (GlideRequestBuilder) super.v(priority);
    }

    @Override
    public final w6.a_2 z(e6.g_2 option, Object obj) {
        return (GlideRequestBuilder) super.z(option, obj);
    }
}
