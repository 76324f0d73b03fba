package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookups against the context's theme.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** Resolves color resources. */
    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /** Resolves drawable resources. */
    public static final class DrawableResolver {
        public static android.graphics.drawable.Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
