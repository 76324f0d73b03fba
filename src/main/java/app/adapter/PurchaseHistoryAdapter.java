/*
 * Binds purchase records into list rows and holds the row state: which row is expanded and whether
 * a load-more button is offered. onBindViewHolder first resets every toggled view to its default,
 * then turns on the views this position needs, so a recycled holder does not carry another row's
 * state. A tap on the row goes through PurchaseClickListener kind 0, which updates
 * selectedPosition and asks for rebinds that show or hide the details panel. The load and edit
 * buttons delegate to ClickDispatcher and ActionClickListener4.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.PurchaseRecord;
import app.callbacks.TempHistoryCallback;
import app.clicks.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norriza.art.R;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.views.SubHistoryView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class PurchaseHistoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final PurchaseCallback callback;
    /**
     * The constructor copies the caller's elements into this list, so later changes to the
     * caller's list are not seen here.
     */
    public final ArrayList<PurchaseRecord> items = new ArrayList<>();
    /**
     * Position of the expanded row, or -1 when no row is expanded. PurchaseClickListener kind 0
     * changes it.
     */
    public int selectedPosition = -1;
    /**
     * When true, the last row shows the load button.
     */
    public boolean canLoadMore;

    public PurchaseHistoryAdapter(TempHistoryActivity activity, ArrayList arrayList, boolean canLoadMore, TempHistoryCallback tempHistoryCallback) {
        this.activity = activity;
        this.items.addAll(arrayList);
        this.canLoadMore = canLoadMore;
        this.callback = tempHistoryCallback;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) viewHolder;
        ArrayList<PurchaseRecord> arrayList = this.items;
        PurchaseRecord purchaseRecord = arrayList.get(i);
        // Optional views are reset on every bind because holders are reused. Without this, a
        // recycled row could keep another row's details panel, spacer or load button.
        purchaseViewHolder.topSpace.setVisibility(View.VISIBLE);
        purchaseViewHolder.bottomSpace.setVisibility(View.GONE);
        purchaseViewHolder.moreLayout.setVisibility(View.GONE);
        purchaseViewHolder.loadButton.setVisibility(View.GONE);
        // The first row drops the top spacer. The last row gets the bottom spacer and, if
        // canLoadMore is true, the load button. With a single item, both rules apply to row 0.
        if (i == 0) {
            purchaseViewHolder.topSpace.setVisibility(View.GONE);
        }
        if (i == arrayList.size() - 1) {
            if (this.canLoadMore) {
                purchaseViewHolder.loadButton.setVisibility(View.VISIBLE);
            }
            purchaseViewHolder.bottomSpace.setVisibility(View.VISIBLE);
        }
        if (i == this.selectedPosition) {
            purchaseViewHolder.moreLayout.setVisibility(View.VISIBLE);
        }
        purchaseViewHolder.productName.setText(purchaseRecord.productName);
        purchaseViewHolder.status.setText(purchaseRecord.status);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // record's colour must be in a form such as #RRGGBB.
        purchaseViewHolder.status.setTextColor(Color.parseColor(purchaseRecord.color));
        ((RequestBuilder) Glide.with(purchaseViewHolder.productImage.getContext()).load(purchaseRecord.productImage).thumbnail(0.01f).fitCenter()).into(purchaseViewHolder.productImage);
        purchaseViewHolder.amountView.setDesc(purchaseRecord.amount);
        purchaseViewHolder.orderIdView.setDesc(purchaseRecord.transactionId);
        purchaseViewHolder.purchaseDateView.setDesc(purchaseRecord.purchaseDate);
        // Listeners are created again on each bind so they refer to this holder. The row click
        // toggles the expanded state.
        purchaseViewHolder.clickLayout.setOnClickListener(new PurchaseClickListener(0, this, purchaseViewHolder));
        purchaseViewHolder.loadButton.setOnClickListener(new ClickDispatcher(this, 26));
        purchaseViewHolder.editButton.setOnClickListener(new ActionClickListener4(4, this, purchaseViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new PurchaseViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.purchases_rv, recyclerView, false));
    }

    public interface PurchaseCallback {
    }

    /**
     * Looks up the row's views once at creation, so binding does no findViewById calls.
     */
    public static final class PurchaseViewHolder extends RecyclerView.ViewHolder {
        public final View bottomSpace;
        public final AppCompatImageButton editButton;
        public final LinearLayout moreLayout;
        public final MaterialButton loadButton;
        public final View topSpace;
        public final AppCompatImageView productImage;
        public final RelativeLayout clickLayout;
        public final SubHistoryView amountView;
        public final SubHistoryView orderIdView;
        public final SubHistoryView purchaseDateView;
        public final TextView productName;
        public final TextView status;

        public PurchaseViewHolder(View view) {
            super(view);
            this.productImage = view.findViewById(R.id.ivProduct);
            this.productName = view.findViewById(R.id.tvProductName);
            this.status = view.findViewById(R.id.tvStatus);
            this.editButton = view.findViewById(R.id.btnEdit);
            this.amountView = view.findViewById(R.id.subHistoryAmount);
            this.orderIdView = view.findViewById(R.id.subHistoryID);
            this.purchaseDateView = view.findViewById(R.id.subHistoryPurDate);
            this.clickLayout = view.findViewById(R.id.loutClick);
            this.moreLayout = view.findViewById(R.id.lyMore);
            this.loadButton = view.findViewById(R.id.btnLoad);
            this.topSpace = view.findViewById(R.id.topSpaceView);
            this.bottomSpace = view.findViewById(R.id.bottomSpaceView);
        }
    }
}
