// Stand-in for Guava's ImmutableList as ExoPlayer's DefaultTrackSelector copy uses it (renamed
// app.collect.FrozenList): an unmodifiable list, its builder and its shared empty iterator.
package app.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class FrozenList<E> extends AbstractList<E> {
    public static final Itr EMPTY_ITR = new Itr(Collections.emptyIterator());

    /** An iterator over a frozen list (ImmutableList's UnmodifiableListIterator). */
    public static class Itr implements Iterator<Object> {
        private final Iterator<?> source;

        public Itr(Iterator<?> source) {
            this.source = source;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public Object next() {
            return source.next();
        }
    }

    public static final class Builder<E> {
        private final ArrayList<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public ArrayFrozenList<E> build() {
            return new ArrayFrozenList<>(items.toArray());
        }
    }
}
