/*
 * Serves two click actions on the custom order screen, chosen by kind. Kind 0 opens the contact
 * screen through the activity's launcher. Any other kind toggles express delivery and reprices the
 * order. Both work directly on fields of the PlaceCustomOrderActivity passed in, so each instance
 * is bound to that one activity.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import ka.ActivityLauncher;

public final class ContactUsClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public ContactUsClickListener(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = PlaceCustomOrderActivity.defaultOffset;
                try {
                    if (false) {
                        throw new ClassNotFoundException();
                    }
                    // The intent is launched with the launcher's own stored callback instead of a
                    // new one, so the contact screen's result goes wherever that callback leads.
                    Intent intent = new Intent(activity, ContactUsActivity.class);
                    ActivityLauncher activityLauncher = activity.launcher;
                    activityLauncher.launch(intent, activityLauncher.callback);
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PlaceCustomOrderActivity this$0 = activity;
                // The flag and the charge change together. Turning the option on charges
                // perPagePrice: with a perPagePrice of 10, the summary gains 10. Turning it off
                // sets the charge back to 0. setAddRemoveText gets true when the option is being
                // removed and false when it is added.
                if (this$0.hasExpressDelivery) {
                    this$0.expressDeliveryPrice = 0;
                    PlaceCustomOrderActivity.setAddRemoveText(this$0.b.tvExDeliveryAddRemove, true);
                    this$0.hasExpressDelivery = false;
                } else {
                    this$0.expressDeliveryPrice = this$0.perPagePrice;
                    PlaceCustomOrderActivity.setAddRemoveText(this$0.b.tvExDeliveryAddRemove, false);
                    this$0.hasExpressDelivery = true;
                }
                // Repricing comes last so the summary reads the new flag and charge.
                this$0.updatePriceSummary();
                return;
        }
    }
}
