/*
 * Returns its input resource unchanged. A single raw-typed shared instance serves every type pair,
 * which holds because no conversion takes place.
 */
package app.transcode;

import app.glide.options.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @Override // app.transcode.ResourceTranscoder
    public final Resource<Z> transcode(Resource<Z> resource, Options options) {
        return resource;
    }
}
