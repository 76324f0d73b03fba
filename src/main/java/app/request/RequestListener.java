/*
 * Callback pair reporting a Glide load failure or a ready resource.
 */
package app.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> {
    void onLoadFailed(GlideException e);
    void onResourceReady(Object resource);
}
