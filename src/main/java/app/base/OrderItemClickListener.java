/*
 * Starts background work for one order when this view is clicked. The order id goes to a
 * DispatchRunnable on a new thread, along with an ActionHolder carrying the activity, order, list
 * position and bottom sheet.
 */
package app.base;

import android.view.View;

import com.norriza.art.customorder.activities.OrderListActivity;

import app.callback.ActionHolder;
import app.callbacks4.DispatchRunnable;
import app.helpers.FlagHolder;
import app.models.OrderDetails;

public final class OrderItemClickListener implements View.OnClickListener
{
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    
    public final OrderListActivity activity;
    
    public final int position;
    
    public final OrderDetails order;
    
    public OrderItemClickListener(final OrderListActivity activity, final OrderDetails order, final int position, final com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.activity = activity;
        this.order = order;
        this.position = position;
        this.sheet = sheet;
    }
    
    @Override
    public final void onClick(final View view) {
        final OrderListActivity activity = this.activity;
        final FlagHolder orderHelper = activity.orderHelper;
        final OrderDetails order = this.order;
        final String orderId = order.orderId;
        final ActionHolder callback = new ActionHolder(activity, order, this.position, this.sheet);
        // The helper's flag is reset to false before the thread starts, so the new work begins
        // with it cleared.
        orderHelper.flag = false;
        new Thread(new DispatchRunnable(orderHelper, orderId, callback, 3)).start();
    }
}
