/*
 * Binds a vertical list of background groups, each row showing a title, a load-all link and a
 * horizontal list of that group's designs. A null entry marks an ad slot and shows the ad layout
 * instead of content; while showFooter is set, the last entry becomes a loading row that shows a
 * spinner or an error with retry. Each row's horizontal scroll is saved by position when the row
 * is recycled and put back when that position is bound again. showError changes the footer state
 * and rebinds only that last row.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BackgroundSelectListener;
import app.click.ClickHandler;
import app.clicks.ClickDispatcher;
import app.decoration.GridSpacingDecoration;
import ka.ActivityLauncher;
import app.listeners.BackgroundSelectionCallback;
import app.model.DesignGroup;

import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.activity.result.ActivityResult;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Horizontal scroll states keyed by outer adapter position, written in onViewRecycled and read
     * in onBindViewHolder.
     */
    public final HashMap<Integer, Parcelable> savedStates = new HashMap<>();
    public final BackgroundSelectionCallback callback;
    public final ArrayList<DesignGroup> items;
    /**
     * hasError picks error text over the spinner in the footer; showFooter decides whether the
     * last position is the footer. Both start false.
     */
    public Boolean hasError,showFooter;
    public String errorMessage;
    public final Activity activity;
    public final ActivityLauncher<Intent, ActivityResult> launcher;


    /**
     * Inner (non-static) so its constructor can use the adapter's activity for the horizontal
     * layout manager; the manager and spacing decoration are attached once per holder here, not on
     * each bind, so rebinding does not stack decorations.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView loadAllView;
        public final TextView titleView;
        public final LinearLayoutManager layoutManager;
        public final LinearLayout contentLayout, adLayout;
        public final View bottomSpace;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cat_name);
            loadAllView = itemView.findViewById(R.id.loutAll);
            recyclerView = itemView.findViewById(R.id.template_rv);
            bottomSpace = itemView.findViewById(R.id.bottomSpaceView);

            contentLayout = itemView.findViewById(R.id.contentLy);
            adLayout = itemView.findViewById(R.id.adLy);

            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            GridSpacingDecoration decoration = new GridSpacingDecoration(1, 30);
            decoration.setSpacing(30, recyclerView);
            recyclerView.addItemDecoration(decoration);
        }
    }

    public CategoryAdapter(BackgroundActivity activity, ArrayList<DesignGroup> items, ActivityLauncher<Intent, ActivityResult> launcher, BackgroundSelectListener listener) {
        super();
        this.hasError = this.showFooter = false;
        this.errorMessage = "";
        this.activity = activity;
        this.items = items;
        this.launcher = launcher;
        this.callback = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a content row, so a one-item list never shows a footer. Example:
        // with 5 items and showFooter true, position 4 is type 1; with showFooter false all five
        // are type 0.
        if ((position == 0)) return 0;
        else if ((position == items.size() - 1) && showFooter) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position1) {
        // The footer is also an entry of items; its value is fetched here but unused in the footer
        // branch.
        DesignGroup designGroup = items.get(position1);
        if (getItemViewType(position1) == 0) {
            CategoryViewHolder holder = (CategoryViewHolder) holder1;
            holder.bottomSpace.setVisibility(View.GONE);
            if(designGroup==null){
                holder.contentLayout.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.VISIBLE);
            }else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.GONE);
                // A group without a name is removed from items just after binding, with the removal
                // announced, instead of being shown.
                if (designGroup.name == null) {
                    BindRemoval.removeAfterBind(this, items, designGroup, holder1.itemView);
                } else {
                    holder.titleView.setText(designGroup.name);
                    holder.titleView.setPadding(30, 0, 30, 0);
                    holder.loadAllView.setPadding(30, 0, 30, 0);
                    // The load-all listener and the inner adapter are rebuilt on every bind, so a
                    // recycled holder points at the group now bound to it.
                    holder.loadAllView.setOnClickListener(new ActionClickListener2(0, this, holder));
                    StickerAdapter4 stickerAdapter = new StickerAdapter4(activity, designGroup.name, designGroup.designs, launcher, callback);
                    holder.recyclerView.setAdapter(stickerAdapter);
                    // The list first jumps to the group's remembered index; a saved state for this
                    // position then takes over when present, and without one the list goes to its
                    // first item.
                    holder.recyclerView.scrollToPosition(designGroup.selectedIndex);
                    Parcelable state = savedStates.get(holder.getAdapterPosition());
                    if (state != null) holder.layoutManager.onRestoreInstanceState(state);
                    else holder.layoutManager.scrollToPosition(0);
                }
            }
        } else {
            LoadingViewHolder holder = (LoadingViewHolder) holder1;
            if (hasError) {
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                String errorMessage = this.errorMessage;
                // Only null falls back to the generic unknown-error string.
                if (errorMessage == null) {
                    errorMessage = activity.getString(R.string.error_msg_unknown);
                }
                holder.errorMessage.setText(errorMessage);
            } else {
                holder.errorLayout.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
            }
            // Retry and the error area get separate handlers, created with this adapter and codes
            // 27 and 25.
            holder.retryButton.setOnClickListener(new ClickHandler(this,27));
            holder.errorLayout.setOnClickListener(new ClickDispatcher(this, 25));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates a group row; any other type inflates the shared loading layout.
        if (viewType == 0)
            return new CategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.main_adapter_rv, parent, false));
        else return new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

        int position = holder.getAdapterPosition();
        // A row that was removed from the list comes here with no position and keeps nothing.
        if (holder instanceof CategoryViewHolder && position != RecyclerView.NO_POSITION) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            // The first visible design index is stored in the group and the full layout-manager
            // state in savedStates under the same position; ad slots (null groups) store nothing.
            DesignGroup group = items.get(position);

            if (group != null) {
                group.selectedIndex = categoryHolder.layoutManager.findFirstVisibleItemPosition();
                savedStates.put(position, categoryHolder.layoutManager.onSaveInstanceState());
            }
        }
    }

    /**
     * The isConnected argument is stored as hasError, so passing true shows the error layout. Only
     * the last position is refreshed, which is the footer while showFooter is set.
     */
    public void showError(String error, Boolean isConnected) {
        this.hasError = isConnected;
        this.errorMessage = error;
        this.notifyItemChanged(items.size() - 1);
    }
}
