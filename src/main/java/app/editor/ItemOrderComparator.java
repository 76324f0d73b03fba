/*
 * Orders ElementLayer items by ascending index. For example, indexes 2 and 5 compare as -3, so 2
 * comes first.
 */
package app.editor;

import app.editor.model.ElementLayer;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ElementLayer first = (ElementLayer) obj;
        ElementLayer second = (ElementLayer) obj2;
        return Integer.valueOf(first.index - second.index).intValue();
    }
}
