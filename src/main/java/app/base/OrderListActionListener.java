/*
 * Binds the order list activity to the adapter's order listener interface; the class only keeps
 * that reference.
 */
package app.base;

import app.adapters.OrderListAdapter;

import com.norriza.art.customorder.activities.OrderListActivity;

public final class OrderListActionListener implements OrderListAdapter.OrderListener {
    public final OrderListActivity activity;

    public OrderListActionListener(OrderListActivity activity) {
        this.activity = activity;
    }


}
