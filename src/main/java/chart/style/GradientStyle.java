/*
 * Holds a gradient angle, a type name and a list of color strings, with the list preset through
 * FileUtils.asList.
 */
package chart.style;

import java.util.ArrayList;

import app.files.FileUtils;

public final class GradientStyle implements Cloneable {
    public double angle = 45.0D;

    public String type = "linear";

    public ArrayList<String> colors = new ArrayList<>(FileUtils.asList(new String[]{"#32E4D4", "#2EC4B6", ""}));

    @Override
    public final Object clone() throws CloneNotSupportedException {
        GradientStyle copy = (GradientStyle) super.clone();
        // Object.clone alone would leave both objects on one list, so a fresh copy is made; the
        // clone's colors can then change without touching the original.
        copy.colors = new ArrayList<>(this.colors);
        return copy;
    }
}
