/*
 * Confirms an order from a dialog: shows the loader, clears the activity's shared request state,
 * then starts the API request on a new thread that reports to an EventDispatcher of kind 12.
 */
package app.base;

import android.content.DialogInterface;

import app.callback.EventDispatcher;
import app.helpers.ApiRequestTask;
import app.helpers.StatusHolder;
import app.models.OrderDetails;

import com.norriza.art.customorder.activities.OrderListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OrderConfirmClickListener implements DialogInterface.OnClickListener{
    public final OrderDetails order;
    public final OrderListActivity activity;
    public final BottomSheetDialog dialog;

    public OrderConfirmClickListener(OrderListActivity activity, OrderDetails order, BottomSheetDialog dialog) {
        this.order = order;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoader();
        StatusHolder requestState = activity.requestState;
        String userId = activity.userId;
        String orderId = order.orderId;
        String recordId = String.valueOf(order.recordId);
        // Passes the bottom sheet from the constructor, not the clicked dialog, which the
        // same-named parameter shadows.
        EventDispatcher callback = new EventDispatcher(12, activity, this.dialog);
        // Clearing first keeps a stale success or message from an earlier request from being read
        // as this one's outcome.
        requestState.success = false;
        requestState.message = null;
        // The request runs on a background thread
        new Thread(new ApiRequestTask(requestState, recordId, orderId, userId, callback)).start();
    }
}
