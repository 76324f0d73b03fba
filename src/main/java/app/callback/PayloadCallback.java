package app.callback;

import app.content.loader.ItemDetailLoader;

/**
 * Carries the template download state (target) and its progress listener (payload) through the
 * template detail request, so its result can start the asset download.
 */
public final class PayloadCallback implements ItemDetailLoader.ItemDetailCallback {
    public final Object target;
    public final Object payload;

    public PayloadCallback(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }
}
