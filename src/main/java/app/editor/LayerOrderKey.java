/*
 * Int sort key for Comparator.comparingInt: applies ItemIdAccessor.INSTANCE to the object and
 * unboxes its Number result.
 */
package app.editor;

import java.util.function.ToIntFunction;

public final class LayerOrderKey implements ToIntFunction {
    public LayerOrderKey() {
        ItemIdAccessor accessor = ItemIdAccessor.INSTANCE;
    }

    @Override
    public final int applyAsInt(Object o) {
        return ((Number) ItemIdAccessor.INSTANCE.invoke(o)).intValue();
    }
}
