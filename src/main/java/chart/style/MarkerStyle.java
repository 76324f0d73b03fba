/*
 * Holds a marker label, x and y, scale and radius with defaults; clone returns a field-for-field
 * copy.
 */
package chart.style;

public final class MarkerStyle implements Cloneable {
    public String label;
    public double x = 5.0D;
    public double y = -45.0D;
    public double scale = 1.0D;
    public double radius = 40.0D;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
