/*
 * Holds an axis label, top offset and angle; clone makes a shallow field copy, so the label string
 * is shared.
 */
package chart.style;

public final class AxisStyle implements Cloneable {
    public String label;
    public double topOffset = 5.0D;
    public double angle = -45.0D;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
