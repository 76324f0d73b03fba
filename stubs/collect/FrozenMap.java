// Stands in for Guava's ImmutableMap as the copied media code sees it (its cached entry set is private
// in Guava): a map that can't be changed, whose entry set is built once on demand.
package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMap<K, V> {
    private final Map<K, V> map;
    /** Built by createEntrySet on first need and kept here by the caller. */
    public FrozenSet<Map.Entry<K, V>> entrySet;

    public FrozenMap(Map<K, V> map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public FrozenSet<Map.Entry<K, V>> createEntrySet() {
        return new FrozenSet<>(map.entrySet());
    }
}
