/*
 * Loads the pricing data fetched for the custom order screen into the activity. On failure the
 * message is toasted and the screen closes. On success four service prices are stored, two of them
 * are shown, and the summary is repriced.
 */
package app.base;

import android.widget.Toast;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.models.PriceItem;
import app.helpers.OrderFetcher;
import app.helpers.PaymentState;

import java.util.ArrayList;
import java.util.Locale;

public final class OrderDataCallback implements OrderFetcher.OrderCallback, PaymentState.PaymentCallback {
    public final PlaceCustomOrderActivity activity;

    public OrderDataCallback(PlaceCustomOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String setupUrl, String idempotencyKey, ArrayList services) {
        PlaceCustomOrderActivity this$0 = activity;
        // setupUrl is kept as pendingTitle, which the submit listener later sends with the order.
        // idempotencyKey is kept as currencySymbol and is used as the price prefix below.
        this$0.pendingTitle = setupUrl;
        this$0.currencySymbol = idempotencyKey;
        // Progress is hidden before branching so it clears on both outcomes.
        this$0.hideProgress();
        if (!success) {
            Toast.makeText(this$0.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            this$0.finish();
            return;
        }
        // services must hold at least five entries; index 3 is not read. perPagePrice (index 4)
        // becomes the express delivery charge, and basicPrice (index 2) becomes the PSD file
        // charge.
        this$0.dimensionCharge = ((PriceItem) services.get(0)).price;
        this$0.perPageRate = ((PriceItem) services.get(1)).price;
        this$0.basicPrice = ((PriceItem) services.get(2)).price;
        this$0.perPagePrice = ((PriceItem) services.get(4)).price;
        // With idempotencyKey "USD" and a dimensionCharge of 15, the label reads "USD 15".
        // Locale.US keeps ASCII digits whatever the device locale is.
        this$0.b.tvBasicPrice.setText(String.format(Locale.US, "%s %d", idempotencyKey, Integer.valueOf(this$0.dimensionCharge)));
        this$0.b.tvPerPagePrice.setText(String.format(Locale.US, "%s %d", idempotencyKey, Integer.valueOf(this$0.perPageRate)));
        this$0.updatePriceSummary();
    }
}
