/*
 * Holds pie top, size and color with defaults; clone returns a field-for-field copy.
 */
package chart.style;

public final class PieStyle implements Cloneable {
    public double top = 5.0D;
    public double size = 100.0D;

    public String color = "#000000";

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
