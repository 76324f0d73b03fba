// Stand-in for Guava's RegularImmutableList (renamed app.collect.ArrayFrozenList): a frozen list over an
// array.
package app.collect;

public final class ArrayFrozenList<E> extends FrozenList<E> {
    private final Object[] items;

    public ArrayFrozenList(Object[] items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
