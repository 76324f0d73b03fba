package base;

import androidx.activity.result.ActivityResult;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import ka.ActivityLauncher;

/**
 * Receives the billing screen's result for a custom order: a paid order (RESULT_OK, -1) closes the
 * order screen with RESULT_OK; any other result leaves it open.
 */
public final class OrderResultCallback implements ActivityLauncher.ResultCallback {
    public final PlaceCustomOrderActivity activity;
    public final int kind;

    public OrderResultCallback(PlaceCustomOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        if (result.getResultCode() == -1) {
            activity.setResult(-1);
            activity.finish();
        }
    }
}
