/*
 * Takes two results for the custom order screen: a request to remove an image from the list, and
 * the outcome of a promo code check that PolicyClickListener started.
 */
package app.base;

import android.widget.Toast;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.adapters.ImageAdapter;
import app.auth.BoundListener;
import app.dialogs2.DeleteConfirmDialog;
import app.helpers.CountHolder;

public final class PlaceOrderErrorCallback implements ImageAdapter.RemoveListener, CountHolder.CountCallback {
    public final PlaceCustomOrderActivity activity;

    public PlaceOrderErrorCallback(PlaceCustomOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveClicked(int index) {
        int i = PlaceCustomOrderActivity.defaultOffset;
        PlaceCustomOrderActivity this$0 = activity;
        // The removal itself is not done here. A confirm dialog is shown and given a BoundListener
        // that holds the activity and the row index.
        new DeleteConfirmDialog(this$0, new BoundListener(this$0, index)).show();
    }

    /**
     * The promo check's result: a valid code applies its discount percent to the price summary.
     * The server message is shown either way.
     */
    @Override
    public void onPromoChecked(CountHolder result) {
        PlaceCustomOrderActivity this$0 = activity;
        // Hides the progress that PolicyClickListener showed before starting the check, on success
        // and failure alike.
        this$0.hideProgress();
        if (result.success) {
            this$0.promoApplied = true;
            this$0.discountPercent = result.count;
            this$0.updatePriceSummary();
        }
        if (result.message != null) {
            Toast.makeText(this$0, result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
