/*
 * Holds one padding value, default 5, which clone copies field by field.
 */
package chart.style;

public final class PaddingStyle implements Cloneable {
    public double padding = 5.0D;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
