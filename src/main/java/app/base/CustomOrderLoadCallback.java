/*
 * Receives the fetched price list for editing a custom order and copies it into
 * UpdateCustomOrderActivity. Loading is hidden first so it goes away in both outcomes. On failure
 * the message is toasted and the activity closes. On success the prices are stored, the PSD and
 * express add-ons are set from the order's flags, base and per-page prices are shown, and
 * updateTotals recomputes the total from the amounts set here.
 */
package app.base;

import android.widget.Toast;

import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

import app.helpers.CheckoutState;
import app.helpers.OrderFetcher;
import app.models.PriceItem;

import java.util.ArrayList;
import java.util.Locale;

public final class CustomOrderLoadCallback implements OrderFetcher.OrderCallback, CheckoutState.CheckoutCallback
{
    public final UpdateCustomOrderActivity activity;
    
    public CustomOrderLoadCallback(final UpdateCustomOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(final boolean success, final String message, final String currencyCode, final String currencySymbol, final ArrayList list) {
        final UpdateCustomOrderActivity activity = this.activity;
        activity.currencyCode = currencyCode;
        activity.currencySymbol = currencySymbol;
        activity.hideLoading();
        if(!success) {
            Toast.makeText(activity.getApplicationContext(), message, 0).show();
            activity.finish();
        } else {
            // Prices are read by position: 0 is base, 1 per page, 2 PSD and 4 express. Position 3
            // is not read, so the list needs at least five entries.
            activity.basePrice = ((PriceItem)list.get(0)).price;
            activity.perPagePrice = ((PriceItem)list.get(1)).price;
            activity.psdPrice = ((PriceItem)list.get(2)).price;
            activity.expressPrice = ((PriceItem)list.get(4)).price;
            // A flag of 1 means the order already includes PSD, so its price counts and hasChanged
            // is true. This is the same state the PSD toggle in MultiClickListener reads. The
            // label flag is always the opposite of whether the item is included.
            if(activity.orderDetails.psd == 1) {
                activity.psdAmount = activity.psdPrice;
                UpdateCustomOrderActivity.setAddRemoveLabel(activity.binding.tvPSDAddRemove, false);
                activity.hasChanged = true;
            }
            else {
                activity.psdAmount = 0;
                UpdateCustomOrderActivity.setAddRemoveLabel(activity.binding.tvPSDAddRemove, true);
                activity.hasChanged = false;
            }
            if(activity.orderDetails.express == 1) {
                activity.expressAmount = activity.expressPrice;
                UpdateCustomOrderActivity.setAddRemoveLabel(activity.binding.tvExDeliveryAddRemove, false);
                // isLoading is set in step with the express flag and is true when express is
                // included.
                activity.isLoading = true;
            }
            else {
                activity.expressAmount = 0;
                UpdateCustomOrderActivity.setAddRemoveLabel(activity.binding.tvExDeliveryAddRemove, true);
                activity.isLoading = false;
            }
            // With symbol "$" and basePrice 250 this shows "$ 250". %d needs an integer price, and
            // Locale.US fixes the digit format.
            activity.binding.tvBasicPrice.setText(String.format(Locale.US, "%s %d", new Object[] { currencySymbol, activity.basePrice }));
            activity.binding.tvPerPagePrice.setText(String.format(Locale.US, "%s %d", new Object[] { currencySymbol, activity.perPagePrice }));
            activity.updateTotals();
        }
    }
}
