/*
 * Holds one mutable alpha value, default 50, which clone copies field by field.
 */
package chart.style;

public final class AlphaStyle implements Cloneable {
    public double alpha = 50.0D;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
