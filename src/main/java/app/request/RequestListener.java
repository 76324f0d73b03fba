package app.request;

import g6.LoadError;

/**
 * Load outcome callbacks; R does not appear in either method.
 */
public interface RequestListener<R> {
    void onLoadFailed(LoadError e);
    void onResourceReady(Object resource);
}
