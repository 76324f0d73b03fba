// Stand-in for Guava's Ordering (renamed app.collect.SortOrder): a comparator; natural() orders
// comparable values ascending.
package app.collect;

import java.util.Comparator;

public class SortOrder<T> implements Comparator<T> {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(T a, T b) {
        return ((Comparable<T>) a).compareTo(b);
    }

    public static <T> SortOrder<T> natural() {
        return new SortOrder<>();
    }
}
