/*
 * Displays a list of orders in a RecyclerView, one row per OrderDetails entry in the adapter's
 * public orders list. onCreateViewHolder inflates a row, and OrderViewHolder looks up its views
 * once. onBindViewHolder then resets each recycled row and fills it from the entry at that
 * position. Only entries whose status is 0 show the pay-now control, and only the last row shows
 * the trailing extra space.
 */
package app.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener2;
import app.base.OrderListActionListener;
import app.models.OrderDetails;

import com.norriza.art.R;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * Backing list for the rows; getItemCount reads its size directly, so code that changes the
     * list must also notify the adapter before the rows update.
     */
    public final ArrayList<OrderDetails> orders = new ArrayList();
    public final OrderListener listener;

    public OrderListAdapter(OrderListActionListener orderListActionListener) {
        this.listener = orderListActionListener;
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder orderViewHolder, int i) {
        // Holders are recycled, so the text color and both optional views are reset first (opaque
        // black, and 8 is View.GONE) before this row's own values are applied.
        orderViewHolder.statusTitle.setTextColor(-16777216);
        OrderDetails orderDetails = this.orders.get(i);
        orderViewHolder.payNow.setVisibility(8);
        orderViewHolder.extraSpace.setVisibility(8);
        // Only the final position reveals the extra space (0 is View.VISIBLE); e.g. with 5 orders
        // only index 4 shows it.
        if (i == this.orders.size() - 1) {
            orderViewHolder.extraSpace.setVisibility(0);
        }
        if (orderDetails.status == 0) {
            orderViewHolder.payNow.setVisibility(0);
        }
        orderViewHolder.orderId.setText(orderDetails.orderId);
        orderViewHolder.orderDate.setText(orderDetails.orderDate);
        orderViewHolder.totalPrice.setText(orderDetails.amount);
        orderViewHolder.statusTitle.setText(orderDetails.statusTitle);
        // Color.parseColor throws IllegalArgumentException if statusColor is not a parsable color
        // string such as #RRGGBB.
        orderViewHolder.statusTitle.setTextColor(Color.parseColor(orderDetails.statusColor));
        // Both click listeners are created again on every bind, so each one holds this row's
        // holder and its bind-time position.
        orderViewHolder.viewDetails.setOnClickListener(new FilterUtils(this, orderViewHolder, i));
        orderViewHolder.payNow.setOnClickListener(new ActionClickListener2(7, this, orderViewHolder));
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_row_order_list, viewGroup, false));
    }
    public interface OrderListener {

    }
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final View extraSpace;

        public final TextView orderDate;

        public final TextView orderId;

        public final RelativeLayout payNow;

        public final TextView statusTitle;

        public final TextView totalPrice;

        public final TextView viewDetails;

        public OrderViewHolder(View view) {
            super(view);
            this.totalPrice = (TextView) view.findViewById(R.id.tvTotalPrice);
            this.orderDate = (TextView) view.findViewById(R.id.tvOrderDate);
            this.orderId = (TextView) view.findViewById(R.id.tvOrderId);
            this.statusTitle = (TextView) view.findViewById(R.id.tvOrderStatusTitle);
            this.viewDetails = (TextView) view.findViewById(R.id.tvViewDetails);
            this.payNow = (RelativeLayout) view.findViewById(R.id.rvPayNow);
            this.extraSpace = view.findViewById(R.id.extraSpace);
        }
    }

}
