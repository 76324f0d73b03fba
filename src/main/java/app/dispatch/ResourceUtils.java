package app.dispatch;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Theme-aware resource lookups (colors, drawables, fonts) over ResourcesCompat.
 */
public final class ResourceUtils {

    /** Scratch TypedValue per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private ResourceUtils() {
    }

    /** Color lookup. */
    public static final class ColorCompat {
        public static int getColor(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }

    /** Same color lookup, as some callers name it. */
    public static final class Compat {
        public static int getColor(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }

    /** Drawable lookup. */
    public static final class DrawableLoader {
        public static Drawable loadDrawableQuiet(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }

    /** Told when a font has loaded. */
    public abstract static class FontLoadCallback {
        public abstract void onFontLoaded(Typeface typeface);
    }
}
