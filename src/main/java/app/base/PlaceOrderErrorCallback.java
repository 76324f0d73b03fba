package app.base;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import app.adapters.ImageAdapter;
import app.auth.BoundListener;
import app.dialogs2.DeleteConfirmDialog;
import app.helpers.CountHolder;

public final class PlaceOrderErrorCallback implements ImageAdapter.RemoveListener, CountHolder.CountCallback {
    public final PlaceCustomOrderActivity activity;

    public PlaceOrderErrorCallback(PlaceCustomOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveClicked(int index) {
        int i = PlaceCustomOrderActivity.defaultOffset;
        PlaceCustomOrderActivity this$0 = activity;
        new DeleteConfirmDialog(this$0, new BoundListener(this$0, index)).show();
    }
}
