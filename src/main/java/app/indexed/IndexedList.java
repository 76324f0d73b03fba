/*
 * A read-only list backed by two maps: get looks a position up in valuesByIndex, while size counts
 * the entries in registeredKeys.
 */
package app.indexed;

import java.util.AbstractList;
import java.util.HashMap;

public final class IndexedList<E> extends AbstractList<E> {

    /**
     * items by position
     */
    public final HashMap valuesByIndex = new HashMap();

    /**
     * keys counted by {@link #size()}
     */
    public final HashMap registeredKeys = new HashMap();

    @Override
    public final E get(int i) {
        return (E) valuesByIndex.get(i);
    }

    @Override
    public final int size() {
        return registeredKeys.size();
    }
}
