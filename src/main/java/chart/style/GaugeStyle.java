/*
 * Holds gauge x and y, a radius and a color with defaults; clone returns a field-for-field copy.
 */
package chart.style;

public final class GaugeStyle implements Cloneable {
    public double x = 50.0D;
    public double y = 50.0D;
    public double radius = 100.0D;

    public String color = "#000000";

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
