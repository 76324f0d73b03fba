/*
 * Purchase history adapter callback that only keeps a reference to the history activity it was
 * built for.
 */
package app.callbacks;

import com.norriza.art.activities.TempHistoryActivity;

import app.adapter.PurchaseHistoryAdapter;

public final class TempHistoryCallback implements PurchaseHistoryAdapter.PurchaseCallback {

    public final TempHistoryActivity activity;

    public TempHistoryCallback(TempHistoryActivity activity) {
        this.activity = activity;
    }

}
