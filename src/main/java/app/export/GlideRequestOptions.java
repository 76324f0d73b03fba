package app.export;

import android.graphics.drawable.BitmapDrawable;

/**
 * Glide options subclass that overrides each chained option to return this type, so a chain keeps
 * GlideRequestOptions. Each cast throws ClassCastException if the superclass ever returns another
 * type.
 */
public final class GlideRequestOptions
        extends w6.h_2 {
    @Override
    public final w6.a_2 f_5() {
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone goes through f_5, so clone and f_5 give the same result.
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    public final w6.a_2 A(e6.f_2 key) {
        return (GlideRequestOptions) super.A(key);
    }

    @Override
    public final w6.a_2 B(float f) {
        return (GlideRequestOptions) super.B(f);
    }

    @Override
    public final w6.a_2 C() {
        return (GlideRequestOptions) super.C();
    }

    @Override
    public final w6.a_2 F(n6.e_2 transformation) {
        // F calls D with true as the second argument instead of calling super.F.
        return (GlideRequestOptions) D(transformation, true);
    }

    @Override
    public final w6.a_2 H() {
        return (GlideRequestOptions) super.H();
    }

    /**
     * Merges another options object into this one. GlideRequestManager.r uses it to wrap options
     * of the plain type.
     */
    public final GlideRequestOptions applyOptions(w6.h_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final w6.a_2 a(w6.a_2 baseRequestOptions) {
        return (GlideRequestOptions) super.a(baseRequestOptions);
    }

    @Override
    public final w6.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final w6.a_2 g(Class cls) {
        return (GlideRequestOptions) super.g(cls);
    }

    @Override
    public final w6.a_2 h(g6.l_2 diskStrategy) {
        return (GlideRequestOptions) super.h(diskStrategy);
    }

    @Override
    public final w6.a_2 i(n6.l_2 strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public final w6.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final w6.a_2 k(BitmapDrawable bitmapDrawable) {
        return (GlideRequestOptions) super.k(bitmapDrawable);
    }

    @Override
    public final w6.a_2 n() {
        // Sets O directly and returns this without calling super.
        O = true;
        return this;
    }

    @Override
    public final w6.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final w6.a_2 p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public final w6.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public final w6.a_2 s(int i, int i2) {
        return (GlideRequestOptions) super.s(i, i2);
    }

    @Override
    public final w6.a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final w6.a_2 u(BitmapDrawable bitmapDrawable) {
        return (GlideRequestOptions) super.u(bitmapDrawable);
    }

    @Override
    public final w6.a_2 v(com.bumptech.glide.k_2 priority) {
        return (GlideRequestOptions) super.v(priority);
    }

    @Override
    public final w6.a_2 z(e6.g_2 option, Object object) {
        return (GlideRequestOptions) super.z(option, object);
    }
}
