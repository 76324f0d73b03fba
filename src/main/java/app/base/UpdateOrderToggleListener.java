/*
 * Kind 0 acts as a back button on the order update screen; any other kind toggles express delivery
 * and recomputes the totals.
 */
package app.base;

import android.view.View;

import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

public final class UpdateOrderToggleListener implements View.OnClickListener {
    public final int kind;
    public final UpdateCustomOrderActivity activity;

    public UpdateOrderToggleListener(UpdateCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = UpdateCustomOrderActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            default:
                UpdateCustomOrderActivity this$0 = activity;
                // isLoading serves as the express delivery flag here. When it is on, the click
                // removes the charge and sets it to 0; when it is off, the click charges
                // expressPrice. The label gets true when the option is being removed.
                if (this$0.isLoading) {
                    this$0.expressAmount = 0;
                    UpdateCustomOrderActivity.setAddRemoveLabel(this$0.binding.tvExDeliveryAddRemove, true);
                    this$0.isLoading = false;
                } else {
                    this$0.expressAmount = this$0.expressPrice;
                    UpdateCustomOrderActivity.setAddRemoveLabel(this$0.binding.tvExDeliveryAddRemove, false);
                    this$0.isLoading = true;
                }
                // Totals are recomputed after both the flag and the amount change, so they include
                // the new charge.
                this$0.updateTotals();
                return;
        }
    }
}
