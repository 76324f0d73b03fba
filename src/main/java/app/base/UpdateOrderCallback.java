package app.base;

import android.view.View;

import androidx.activity.result.ActivityResult;

import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

import java.util.ArrayList;

import app.models.OrderAddon;
import ka.ActivityLauncher;

/**
 * Receives the image picker's result for an order being updated: every picked path is added to the
 * order's images as a selected item and the list is shown. A cancelled pick changes nothing.
 */
public final class UpdateOrderCallback implements ActivityLauncher.ResultCallback {
    public final UpdateCustomOrderActivity activity;
    public final int kind;

    public UpdateOrderCallback(UpdateCustomOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        if (result.getResultCode() == -1 && result.getData() != null) {
            ArrayList<String> paths = result.getData().getStringArrayListExtra("selector_results");
            if (paths == null) {
                return;
            }
            for (int i = 0; i < paths.size(); i++) {
                OrderAddon addon = new OrderAddon();
                addon.selected = true;
                addon.name = paths.get(i);
                activity.binding.rvImages.setVisibility(View.VISIBLE);
                activity.imageAdapter.addItem(addon, activity.binding.rvImages);
            }
        }
    }
}
