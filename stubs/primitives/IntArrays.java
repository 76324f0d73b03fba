// Stands in for Guava's Ints helpers under the name the copied media code uses; Guava does the work.
package primitives;

import com.google.common.primitives.Ints;

import java.util.Collection;

public final class IntArrays {
    private IntArrays() {
    }

    public static int[] toArray(Collection<? extends Number> collection) {
        return Ints.toArray(collection);
    }
}
