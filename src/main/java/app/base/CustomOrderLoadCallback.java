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
        // Currency is stored and the loader hidden on both paths. On failure, the message is shown
        // as a short toast (duration 0) and the activity closes.
        final UpdateCustomOrderActivity activity = this.activity;
        activity.currencyCode = currencyCode;
        activity.currencySymbol = currencySymbol;
        activity.hideLoading();
        if(!success) {
            Toast.makeText(activity.getApplicationContext(), message, 0).show();
            activity.finish();
        } else {
            // The list must hold at least five price items. Fewer makes get() throw.
            activity.basePrice = ((PriceItem)list.get(0)).amount;
            activity.secondPrice = ((PriceItem)list.get(1)).amount;
            activity.extraOnePrice = ((PriceItem)list.get(2)).amount;
            activity.extraTwoPrice = ((PriceItem)list.get(4)).amount;
            // An extra stored as 1 starts switched on and charged at its price. Any other value
            // starts off at 0.
            if(activity.order.extraOne == 1) {
                activity.extraOneCharge = activity.extraOnePrice;
                UpdateCustomOrderActivity.updateToggle(activity.binding.extraOneToggle, false);
                activity.extraOneAdded = true;
            }
            else {
                activity.extraOneCharge = 0;
                UpdateCustomOrderActivity.updateToggle(activity.binding.extraOneToggle, true);
                activity.extraOneAdded = false;
            }
            if(activity.order.extraTwo == 1) {
                activity.extraTwoCharge = activity.extraTwoPrice;
                UpdateCustomOrderActivity.updateToggle(activity.binding.extraTwoToggle, false);
                activity.extraTwoAdded = true;
            }
            else {
                activity.extraTwoCharge = 0;
                UpdateCustomOrderActivity.updateToggle(activity.binding.extraTwoToggle, true);
                activity.extraTwoAdded = false;
            }
            // For example, symbol "$" and basePrice 250 give "$ 250". Locale.US keeps the digits
            // ASCII.
            activity.binding.basePriceText.setText(String.format(Locale.US, "%s %d", new Object[] { currencySymbol, activity.basePrice }));
            activity.binding.secondPriceText.setText(String.format(Locale.US, "%s %d", new Object[] { currencySymbol, activity.secondPrice }));
            activity.updateTotal();
        }
    }
}
