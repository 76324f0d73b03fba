package access;

import java.util.List;

import app.model2.PurchaseRecord;

/**
 * Looks up an item among the user's purchases.
 */
public final class ItemChecker {

    private ItemChecker() {
    }

    /** True when one of entries has productId equal to itemId. A null list contains nothing. */
    public static boolean contains(String itemId, List<PurchaseRecord> entries) {
        if (itemId == null || entries == null) {
            return false;
        }
        for (PurchaseRecord entry : entries) {
            if (entry != null && itemId.equals(entry.productId)) {
                return true;
            }
        }
        return false;
    }
}
