package app.editor;

import java.util.Comparator;

/**
 * Orders page layers by the id ItemIdAccessor reads, lowest first; the pre-API-24 stand-in for
 * Comparator.comparingInt(new LayerOrderKey()).
 */
public final class LayerIdComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        int a = ((Number) ItemIdAccessor.INSTANCE.invoke(first)).intValue();
        int b = ((Number) ItemIdAccessor.INSTANCE.invoke(second)).intValue();
        return Integer.compare(a, b);
    }
}
