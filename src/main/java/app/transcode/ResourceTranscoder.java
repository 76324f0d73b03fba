/*
 * Contract for turning a resource of type Z into a resource of type R, given options.
 */
package app.transcode;

import app.glide.options.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
