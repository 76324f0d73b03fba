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
}
