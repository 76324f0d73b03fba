/*
 * Binds a vertical list of sticker template groups, each as a titled row with a load-all link and
 * a horizontal list of the group's templates. Null entries are ad slots, and while showFooter is
 * set the last entry becomes a footer that shows a spinner or an error with retry. When a row is
 * recycled its first visible template index and layout-manager state are kept by position, and a
 * later bind at that position restores the scroll. Rows here use text size 12 and a 10 spacing
 * decoration.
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

import app.callbacks.StickerPremiumCallback;
import app.clicks.ClickDispatcher;
import app.decoration.GridSpacingDecoration;
import app.editor.text.ClickActionListener;
import ka.ActivityLauncher;
import app.listeners.StickerListener;
import app.model.TemplateGroup;

import com.norriza.art.R;
import com.norriza.art.activities.StickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.activity.result.ActivityResult;

public final class StickerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final StickerListener listener;
    /**
     * Layout-manager states of the horizontal lists keyed by outer position; filled when rows are
     * recycled and consulted when rows are bound.
     */
    public final HashMap<Integer, Parcelable> savedStates = new HashMap<>();
    public final ArrayList<TemplateGroup> items;
    /**
     * hasError switches the footer between error text and spinner; showFooter turns the last
     * position into that footer. Both start false.
     */
    public Boolean hasError,showFooter;
    public String errorMessage;
    public final Activity activity;
    public final ActivityLauncher<Intent, ActivityResult> launcher;


    /**
     * Non-static so the constructor can reach the adapter's activity for its horizontal layout
     * manager; the decoration is added once here, so rebinds of the same holder do not add more
     * spacing.
     */
    public final class StickerCategoryViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView loadAllView;
        public final TextView titleView;
        public final LinearLayoutManager layoutManager;
        public final LinearLayout contentLayout, adLayout;
        public final View bottomSpace;

        public StickerCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cat_name);
            loadAllView = itemView.findViewById(R.id.loutAll);
            recyclerView = itemView.findViewById(R.id.template_rv);
            bottomSpace = itemView.findViewById(R.id.bottomSpaceView);

            contentLayout = itemView.findViewById(R.id.contentLy);
            adLayout = itemView.findViewById(R.id.adLy);

            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            GridSpacingDecoration decoration = new GridSpacingDecoration(1, 10);
            decoration.setSpacing(10, recyclerView);
            recyclerView.addItemDecoration(decoration);
        }
    }

    public StickerCategoryAdapter(StickerActivity activity, ArrayList<TemplateGroup> items, ActivityLauncher<Intent, ActivityResult> launcher, StickerPremiumCallback listener) {
        super();
        this.hasError = this.showFooter = false;
        this.errorMessage = "";
        this.activity = activity;
        this.items = items;
        this.launcher = launcher;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first position is always a group row even when showFooter is true, so with a single
        // item no footer appears; with 8 items and showFooter true, position 7 is type 1.
        if ((position == 0)) return 0;
        else if ((position == items.size() - 1) && showFooter) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, int position2) {
        // Fetched for every position, including the footer, where the value goes unused.
        TemplateGroup templateGroup = items.get(position2);
        if (getItemViewType(position2) == 0) {
            StickerCategoryViewHolder holder = (StickerCategoryViewHolder) holder2;
            holder.bottomSpace.setVisibility(View.GONE);
            if(templateGroup==null){
                holder.contentLayout.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.VISIBLE);
            }else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.GONE);
                // A group without a name is removed from items just after binding, with the removal
                // announced, instead of being shown.
                if (templateGroup.name == null) {
                    BindRemoval.removeAfterBind(this, items, templateGroup, holder2.itemView);
                } else {
                    holder.titleView.setText(templateGroup.name);
                    holder.titleView.setPadding(30, 0, 30, 0);
                    holder.loadAllView.setPadding(30, 0, 30, 0);
                    // Both title and link are set to text size 12 on each bind, and get 30 of
                    // horizontal padding.
                    holder.titleView.setTextSize(12);
                    holder.loadAllView.setTextSize(12);
                    // A new click listener and SquareStickerAdapter are built on each bind, so a
                    // reused holder always refers to its current group and templates.
                    holder.loadAllView.setOnClickListener(new PurchaseClickListener(1, this, holder2));
                    SquareStickerAdapter stickerAdapter = new SquareStickerAdapter(activity, templateGroup.name, templateGroup.templates, launcher, listener);
                    holder.recyclerView.setAdapter(stickerAdapter);
                    // The list jumps to the group's stored selectedIndex first; a saved layout
                    // state for the position then replaces that scroll when present, and without
                    // one the list returns to its first template.
                    holder.recyclerView.scrollToPosition(templateGroup.selectedIndex);
                    Parcelable state = savedStates.get(holder2.getAdapterPosition());
                    if (state != null) holder.layoutManager.onRestoreInstanceState(state);
                    else holder.layoutManager.scrollToPosition(0);
                }
            }
        } else {
            LoadingViewHolder holder = (LoadingViewHolder) holder2;
            boolean hasError = this.hasError;
            if (hasError) {
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                String errorMessage = this.errorMessage;
                // Only a null message is replaced by the generic unknown-error string.
                if (errorMessage == null) {
                    errorMessage = activity.getString(R.string.error_msg_unknown);
                }
                holder.errorMessage.setText(errorMessage);
            } else {
                holder.errorLayout.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
            }
            // Retry and the error area are wired to different handlers, built with this adapter
            // and codes 27 and 3.
            holder.retryButton.setOnClickListener(new ClickDispatcher(this,27));
            holder.errorLayout.setOnClickListener(new ClickActionListener(this, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gives a group row; any other view type gives the shared loading layout.
        if (viewType == 0)
            return new StickerCategoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.main_adapter_rv, parent, false));
        else return new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {

        int position = holder.getAdapterPosition();
        // A row that was removed from the list comes here with no position and keeps nothing.
        if (holder instanceof StickerCategoryViewHolder && position != RecyclerView.NO_POSITION) {
            StickerCategoryViewHolder categoryHolder = (StickerCategoryViewHolder) holder;
            // Ad slots are null here and keep no state; a group stores its first visible template
            // index, and its layout-manager state is saved under the same position.
            TemplateGroup group =  items.get(position);

            if (group != null) {
                group.selectedIndex = categoryHolder.layoutManager.findFirstVisibleItemPosition();
                savedStates.put(position, categoryHolder.layoutManager.onSaveInstanceState());
            }
        }
    }
    /**
     * The isConnected flag is stored as hasError, so true shows the error layout;
     * notifyItemChanged rebinds only the last position, the footer while showFooter is set.
     */
    public void showError(String error, Boolean isConnected) {
        this.hasError = isConnected;
        this.errorMessage = error;
        this.notifyItemChanged(items.size() - 1);
    }
}
