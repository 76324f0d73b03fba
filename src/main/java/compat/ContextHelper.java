package compat;

import android.content.Context;

/**
 * Context helpers across API levels. lock guards shared state of the helpers; ColorApi reads
 * colours through the context's theme.
 */
public final class ContextHelper {
    public static final Object lock = new Object();

    private ContextHelper() {
    }

    /** Colour lookup, for API 23 and later. */
    public static final class ColorApi {

        private ColorApi() {
        }

        /** The colour resource id resolved against the context's theme. */
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
