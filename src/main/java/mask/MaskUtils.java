package mask;

import android.content.Context;
import android.graphics.Bitmap;

import app.filter.FilterUtils;

/**
 * The effect a framed photo or sticker layer carries (its filter.type indexes MASKS, the same
 * list the sticker effect panel offers), applied again when a page is rebuilt.
 */
public final class MaskUtils {
    /** Effect names in list order; index 0 ("Original") leaves the picture as it is. */
    public static final String[] MASKS;

    static {
        MASKS = new String[FilterUtils.filters.length];
        for (int i = 0; i < MASKS.length; i++) {
            MASKS[i] = FilterUtils.filters[i].name;
        }
    }

    private MaskUtils() {
    }

    /**
     * A copy of bitmap with the named effect applied; the source bitmap is left untouched.
     * copy is always true at the call sites (the result is a new bitmap); context is unused.
     */
    public static Bitmap applyMask(boolean copy, String name, Bitmap bitmap, Context context) {
        return FilterUtils.applyFilter(bitmap, name);
    }
}
