package app.callback;

import android.widget.Toast;

import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;

import java.util.ArrayList;

import app.adapters.CustomOrderCallback;
import app.helpers.ListFetcher;

/**
 * Kind 7: the design sizes loaded for the dimension sheet of the place-order screen; they are
 * kept on the screen so the sheet opens without a new request next time.
 */
public final class TemplateCallback implements ListFetcher.ListCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TemplateCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResult(ArrayList items, boolean success, String message) {
        PlaceCustomOrderActivity activity = (PlaceCustomOrderActivity) target;
        CustomOrderCallback adapter = (CustomOrderCallback) extra;
        activity.dismissDialog();
        activity.refImages = items;
        if (!success) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
        adapter.setItems(items);
    }
}
