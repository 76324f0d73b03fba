/*
 * Shows a list of coin transactions in a RecyclerView, and can turn the last row into a loading or
 * error footer. The adapter keeps the list reference it was given rather than a copy, so addItems
 * changes the caller's list. getItemViewType picks between a transaction row and a footer row.
 * That choice drives which holder onCreateViewHolder inflates and which branch onBindViewHolder
 * fills. The fields hasMore, hasError and errorMessage are shared state read at bind time. Callers
 * change them through showError or showFooter, which then redraw the last row.
 */
package com.norriza.art.referandearn;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindRemoval;
import app.adapter.LoadingViewHolder;
import app.clicklisteners.ActionClickListener;
import model.CoinTransaction;
import app.screens.ClickHandler;

import com.norriza.art.R;

import java.util.ArrayList;
import java.util.List;

public final class CoinTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;

    /**
     * Backing list, shared with the caller; getItemCount and the footer position both come from
     * its current size.
     */
    public final ArrayList<CoinTransaction> items;
    public final OnRetryListener listener;

    /**
     * When true, the last row is drawn as the footer instead of a transaction, except when that
     * row is position 0.
     */
    public Boolean hasMore = false;
    // True: the loading row shows the error view instead of the progress view
    public Boolean hasError = false;

    /**
     * A null value makes the footer fall back to a resource string; an empty string is shown as it
     * is.
     */
    public String errorMessage = "";

    public interface OnRetryListener {
        void onRetry();
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is always a transaction row, so a one-item list never shows a footer even
        // when hasMore is true.
        if(position == 0) {
            return 0;
        } else {
            // Example: with 5 items and hasMore true, position 4 is type 1 and positions 0 to 3
            // are type 0.
            if(position == this.items.size() - 1) {
                return this.hasMore ? 1 : 0;
            } else {
                return 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<CoinTransaction> list = this.items;
        CoinTransaction item = list.get(position);
        if(this.getItemViewType(position) == 0) {
            if(item == null) {
                // A null entry in a regular row is not drawn; it is handed to BindRemoval together
                // with the list and the row view.
                BindRemoval.removeAfterBind(this, list, null, holder.itemView);
            } else {
                String reasonText = item.reason;
                String dateText = item.date;
                String coinsText = item.coins;
                String colorString = item.color;
                TransactionViewHolder tHolder = (TransactionViewHolder) holder;
                tHolder.reasonText.setText(reasonText);
                tHolder.dateText.setText(dateText);
                tHolder.coinsText.setText(coinsText);
                // Color.parseColor throws IllegalArgumentException if the stored color string is
                // not a recognised color, so every non-null item needs a parseable color.
                tHolder.coinsText.setTextColor(Color.parseColor(colorString));
            }
        } else {
            // Footer branch: the error layout and the progress bar are toggled as a pair, so
            // exactly one of them is visible.
            LoadingViewHolder lHolder = (LoadingViewHolder) holder;
            if(this.hasError) {
                lHolder.errorLayout.setVisibility(View.VISIBLE);
                lHolder.progressBar.setVisibility(View.GONE);
                lHolder.errorMessage.setText(this.errorMessage != null ? this.errorMessage
                        : activity.getString(R.string.error_msg_unknown));
            } else {
                lHolder.errorLayout.setVisibility(View.GONE);
                lHolder.progressBar.setVisibility(View.VISIBLE);
            }
            // Click listeners are set again on every bind, so a recycled footer holder always
            // points at this adapter.
            lHolder.retryButton.setOnClickListener(new ActionClickListener(this, 0));
            lHolder.errorLayout.setOnClickListener(new ClickHandler(this, 2));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the transaction row; any other value inflates the shared loading layout.
        if(viewType == 0) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.coin_trans_rv,
                    parent, false);
            return new TransactionViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.item_loading,
                    parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Adds the items one at a time and notifies each at the new last index. Example: from 3 items,
     * adding 2 notifies inserts at 3 and then 4. An empty input does nothing.
     */
    public final void addItems(List<CoinTransaction> items) {
        for(int i=0; i < items.size(); i++) {
            this.items.add(items.get(i));
            this.notifyItemInserted(this.items.size() - 1);
        }
    }

    /**
     * Stores the footer state, then rebinds only the last row, which is where the footer sits
     * while hasMore is true.
     */
    public final void showError(String errorMessage, Boolean hasError) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;
        this.notifyItemChanged(this.items.size() - 1);
    }

    /** Same as showError: the footer row shows the message when hasError is true. */
    public final void showFooter(String errorMessage, Boolean hasError) {
        showError(errorMessage, hasError);
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets text and color.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView reasonText;
        public final AppCompatTextView dateText;
        public final AppCompatTextView coinsText;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            this.reasonText = itemView.findViewById(R.id.tvReason);
            this.dateText = itemView.findViewById(R.id.tvDate);
            this.coinsText = itemView.findViewById(R.id.tvCoins);
        }
    }

    /**
     * The activity is used to inflate rows and to read the fallback error string; the listener is
     * stored for retry handling.
     */
    public CoinTransactionAdapter(Activity activity, ArrayList<CoinTransaction> items, OnRetryListener listener) {
        super();
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /** Redraws the whole list, e.g. after items was cleared. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
