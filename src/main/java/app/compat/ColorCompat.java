package app.compat;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Theme-aware color lookup over ResourcesCompat.
 */
public final class ColorCompat {

    /** Scratch TypedValue per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    private ColorCompat() {
    }

    /** Resolves a color resource against a theme (null for none). */
    public static final class Resolver {
        public static int getColor(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }
}
