/*
 * Handles three clicks on the custom order screen, chosen by kind. Kind 0 and every kind above 1
 * show info dialogs about express delivery and per-page pricing. Kind 1 chooses or removes the
 * reference template. The template is held as the pair promoCode and contactNo on the activity,
 * which ImagePickerResultCallback kind 0 fills.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.dialogs2.InfoDialog;

public final class PlaceOrderActionListener implements View.OnClickListener {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public PlaceOrderActionListener(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = PlaceCustomOrderActivity.defaultOffset;
                new InfoDialog(activity, activity.getResources().getString(R.string.str_express_delivery_info), activity.getResources().getString(R.string.express_delivery_msg)).show();
                return;
            case 1:
                // Both fields null means no template is chosen, so the click opens the template
                // list, marked as coming from "custom". Its result comes back through
                // ImagePickerResultCallback kind 0.
                if (activity.promoCode == null && activity.contactNo == null) {
                    try {
                        if (false) {
                            throw new ClassNotFoundException();
                        }
                        Intent intent = new Intent(activity, FixedTempListActivity.class);
                        intent.putExtra("from_where", "custom");
                        activity.launcher.launch(intent, new ImagePickerResultCallback(activity, 0));
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Otherwise the click removes the template: both fields are cleared, the preview
                // image is emptied and the labels go back to none and select, so the next click
                // picks again.
                activity.promoCode = null;
                activity.contactNo = null;
                activity.b.imgPage.setImageBitmap(null);
                activity.b.tvRefTemplateName.setText(activity.getString(R.string.str_none));
                activity.b.tvChooseRefTemplate.setText(activity.getString(R.string.str_select));
                return;
            default:
                int i2 = PlaceCustomOrderActivity.defaultOffset;
                new InfoDialog(activity, activity.getResources().getString(R.string.str_per_page_price_info), activity.getResources().getString(R.string.per_page_msg)).show();
                return;
        }
    }
}
