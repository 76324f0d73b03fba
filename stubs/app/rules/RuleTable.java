// Stands in for facebook-core's on-device ML tensor (MTensor keeps its data private), as the copied
// model-loading lambda fills it: a shape and the float values it holds.
package app.rules;

public final class RuleTable {
    public final int[] shape;
    public final float[] values;

    /** Makes a zero-filled table; its size is the product of the dimensions (1 for no dimension). */
    public RuleTable(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.values = new float[size];
    }
}
