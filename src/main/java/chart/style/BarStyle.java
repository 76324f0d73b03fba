/*
 * Holds bar offsets, a tilt and a hex color string with defaults; clone copies every field through
 * Object.clone.
 */
package chart.style;

public final class BarStyle implements Cloneable {
    public double top = 5.0D;
    public double left = 5.0D;
    public double tilt = -45.0D;

    public String color = "#999999";

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
