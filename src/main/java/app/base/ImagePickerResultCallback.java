/*
 * Takes results from screens started by the custom order activity and writes them back into it.
 * Kind 0 takes a chosen reference template: its link and name are kept on the activity, its
 * picture is loaded and the choose button becomes a remove button. Any other kind takes a list of
 * picked image paths and appends each one to the image list.
 */
package app.base;

import android.view.View;

import androidx.activity.result.ActivityResult;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import ka.ActivityLauncher;
import app.models.OrderAddon;
import app.access.ImageLoader;

import java.util.ArrayList;

public final class ImagePickerResultCallback implements ActivityLauncher.ResultCallback {
    public final int kind;
    public final PlaceCustomOrderActivity activity;

    public ImagePickerResultCallback(PlaceCustomOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object detectedScale) {
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) detectedScale;
                int i = PlaceCustomOrderActivity.defaultOffset;
                // -1 is Activity.RESULT_OK. A cancelled result, or one with no data, leaves the
                // activity unchanged.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    // The template link and name are stored in promoCode and contactNo.
                    // PlaceOrderActionListener treats both being null as "no template chosen", and
                    // the submit listener sends both with the order.
                    activity.promoCode = result.getData().getStringExtra("refLink");
                    activity.contactNo = result.getData().getStringExtra("refName");
                    ImageLoader.loadImageFitWithPreloader(activity.b.imgPage, null, activity.promoCode);
                    activity.b.tvRefTemplateName.setText(activity.contactNo);
                    activity.b.tvChooseRefTemplate.setText(activity.getString(R.string.remove));
                    return;
                }
                return;
            default:
                ActivityResult result2 = (ActivityResult) detectedScale;
                int i2 = PlaceCustomOrderActivity.defaultOffset;
                if (result2.getResultCode() == -1 && result2.getData() != null) {
                    ArrayList<String> stringArrayListExtra = result2.getData().getStringArrayListExtra("selector_results");
                    // Each returned path becomes a selected OrderAddon, so picking 3 images adds 3
                    // rows. The image list view is made visible before each add.
                    for (int i3 = 0; i3 < stringArrayListExtra.size(); i3++) {
                        OrderAddon orderAddon = new OrderAddon();
                        orderAddon.selected = true;
                        orderAddon.name = stringArrayListExtra.get(i3);
                        activity.b.rvImages.setVisibility(View.VISIBLE);
                        activity.imageAdapter.addItem(orderAddon, activity.b.rvImages);
                    }
                    return;
                }
                return;
        }
    }
}
