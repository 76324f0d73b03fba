/*
 * Holds a shared, mutable list of hex color strings.
 */
package app.widget;

import java.util.ArrayList;
import java.util.Arrays;

final public class ColorPalette {

    public final static ArrayList<String> colors = new ArrayList<>(Arrays.asList("#32E4D4", "#2EC4B6", ""));

}
