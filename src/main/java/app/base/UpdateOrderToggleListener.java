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
                int i = UpdateCustomOrderActivity.defaultOffset;
                // kind 0 acts as the back button.
                activity.onBackPressed();
                return;
            default:
                UpdateCustomOrderActivity this$0 = activity;
                // Toggles the first add-on on the update screen. Selected charges basicPrice,
                // deselected charges 0, and the price summary is recomputed.
                if (this$0.firstAddonSelected) {
                    this$0.firstAddonPrice = 0;
                    UpdateCustomOrderActivity.setAddRemoveText(this$0.binding.firstAddonToggle, true);
                    this$0.firstAddonSelected = false;
                } else {
                    this$0.firstAddonPrice = this$0.basicPrice;
                    UpdateCustomOrderActivity.setAddRemoveText(this$0.binding.firstAddonToggle, false);
                    this$0.firstAddonSelected = true;
                }
                this$0.updatePriceSummary();
                return;
        }
    }
}
