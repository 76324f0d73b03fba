package app.adapters;

import android.view.View;

import app.base.OrderListActionListener;

/**
 * "View details" click of an order row: opens the order bound at that position, when the list has
 * a listener.
 */
public final class FilterUtils implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListAdapter.OrderViewHolder holder;
    public final int position;

    public FilterUtils(OrderListAdapter adapter, OrderListAdapter.OrderViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OrderListAdapter.OrderListener listener = adapter.listener;
        if (listener != null) {
            ((OrderListActionListener) listener).activity.showOrder(adapter.orders.get(position));
        }
    }
}
