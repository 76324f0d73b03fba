// Stands in for Guava's ImmutableSet as the copied media code sees it: a set that can't be changed.
package collect;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FrozenSet<E> {
    private final Set<E> elements;

    public FrozenSet(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    public Iterator<E> unmodifiableIterator() {
        return elements.iterator();
    }
}
