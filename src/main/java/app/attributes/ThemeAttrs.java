/*
 * Holds a public static array of twelve int values; the array reference is final, but any caller
 * can still change its elements.
 */
package app.attributes;

public final class ThemeAttrs {
    public static final int[] attributes = {
            16842948, 16842987,
            16842993, 2130969288,
            2130969289, 2130969290,
            2130969291, 2130969292,
            2130969508, 2130969936,
            2130970184, 2130970199
    };
}
