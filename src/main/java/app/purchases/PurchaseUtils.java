package app.purchases;

import app.model2.PurchaseRecord;

import java.util.ArrayList;

/**
 * Looks up the user's purchase records loaded at sign-in.
 */
public final class PurchaseUtils {

    /**
     * True when a record of a template purchase (product type 0) carries this template id.
     */
    public static boolean contains(int templateId, ArrayList<PurchaseRecord> records) {
        if (records == null) {
            return false;
        }
        String id = String.valueOf(templateId);
        for (PurchaseRecord record : records) {
            if (record.productType == 0 && id.equals(record.productId)) {
                return true;
            }
        }
        return false;
    }
}
