/*
 * Kind 0 shows the reference images info dialog; any other kind toggles the PSD file add-on and
 * reprices the order.
 */
package app.base;

import android.view.View;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.dialogs2.InfoDialog;

public final class ReferenceImagesToggleListener implements View.OnClickListener {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public ReferenceImagesToggleListener(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PlaceCustomOrderActivity this$0 = activity;
                int i = PlaceCustomOrderActivity.defaultOffset;
                new InfoDialog(this$0, this$0.getResources().getString(R.string.str_ref_images_info), this$0.getResources().getString(R.string.str_ref_images_msg)).show();
                return;
            default:
                PlaceCustomOrderActivity this$02 = activity;
                // Turning the add-on on charges basicPrice, which OrderDataCallback took from the
                // third service price; turning it off charges 0. setAddRemoveText gets true when
                // the option is being removed and false when it is added.
                if (this$02.hasPsdFile) {
                    this$02.psdFilePrice = 0;
                    PlaceCustomOrderActivity.setAddRemoveText(this$02.b.tvPSDAddRemove, true);
                    this$02.hasPsdFile = false;
                } else {
                    this$02.psdFilePrice = this$02.basicPrice;
                    PlaceCustomOrderActivity.setAddRemoveText(this$02.b.tvPSDAddRemove, false);
                    this$02.hasPsdFile = true;
                }
                // Repricing follows the change so the summary includes the new charge.
                this$02.updatePriceSummary();
                return;
        }
    }
}
