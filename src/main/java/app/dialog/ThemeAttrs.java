/*
 * Holds a single attribute ID in an array, shared as a constant.
 */
package app.dialog;

public final class ThemeAttrs {

    public static final int[] attrs = {2130969728};

}
