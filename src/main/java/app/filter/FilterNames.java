package app.filter;

import mask.MaskUtils;

/**
 * Names of the sticker effects, in list order (the effect list's labels and thumbnails, and the
 * index kept in a layer's filter.type): the same list as MaskUtils.MASKS.
 */
public final class FilterNames {
    public static final String[] NAMES = MaskUtils.MASKS;
    /** The same names, as the effect click handler reads them. */
    public static final String[] names = NAMES;

    private FilterNames() {
    }
}
