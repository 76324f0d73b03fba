/*
 * Groups integer constants into seven public static arrays of 5, 4, 5, 12, 1, 7 and 21 values, one
 * array per named group. Each array lists its values in ascending order. Callers read the fields
 * directly; nothing in this class builds or changes them.
 */
package app.access;

public final class AttrIds {
    public static final int[] cardAttrs = {
        2130968736, 2130969887, 2130969888, 2130970178, 2130970222
    };

    public static final int[] chipAttrs = {
        2130969219, 2130969220, 2130969221, 2130969222
    };

    public static final int[] shapeAttrs = {
        2130968782, 2130969387, 2130969388, 2130969904, 2130970452
    };

    public static final int[] textAttrs = {
        2130968741, 2130968747, 2130969072, 2130969073, 2130969074,
        2130969075, 2130969076, 2130969158, 2130969159, 2130969234,
        2130969939, 2130970182
    };

    public static final int[] dividerAttrs = {
        2130970384
    };

    public static final int[] buttonAttrs = {
        2130969166, 2130969167, 2130969174, 2130969699, 2130969743, 2130970354, 2130970361
    };

    public static final int[] layoutAttrs = {
        2130968630, 2130968631, 2130968653, 2130969300, 2130969397,
        2130969421, 2130969702, 2130969703, 2130969745, 2130969746,
        2130969836, 2130969848, 2130969849, 2130969850,
        2130970014, 2130970352, 2130970431, 2130970432,
        2130970442, 2130970464, 2130970495
    };


}
