/*
 * Builds the template home list: each row shows a category name, a "view all" link and a
 * horizontal strip of its templates, and the last row can be a loading or error footer. The footer
 * is used only when hasFooter is set, and setErrorState switches it between a spinner and an error
 * message. Horizontal scroll positions are saved in onViewRecycled, keyed by adapter position, and
 * restored when a row binds again. Template taps go to a CallbackDispatcher with code 27 around
 * the callback, and "view all" taps go to ActionClickListener case 0.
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

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.callbacks.FixedTempItemListener;
import app.callbacks2.CallbackDispatcher;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.decoration.GridSpacingDecoration;
import ka.ActivityLauncher;
import app.model.TemplateCategory;

import java.util.ArrayList;
import java.util.HashMap;

public final class TemplateSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Null entries are allowed; a row bound to a null category is removed after binding.
     */
    public final ArrayList<TemplateCategory> sections;
    /** Screen the list was opened from ("from_where"); passed on to the category it opens. */
    public final String categoryId;

    public final ActivityLauncher<Intent, ActivityResult> activityLauncher;

    /**
     * When hasFooter is true, the last element of sections is shown as the footer, so the list
     * must hold a placeholder at its end.
     */
    public Boolean isError = false, hasFooter = false;
    public String errorMessage = "";

    public final SectionCallback callback;
    /**
     * Keyed by adapter position rather than by category.
     */
    public final HashMap<Integer, Parcelable> scrollStates = new HashMap<>();

    public TemplateSectionAdapter(Activity activity, ArrayList<TemplateCategory> sections, String categoryId, ActivityLauncher<Intent, ActivityResult> activityLauncher, FixedTempItemListener callback) {
        this.activity = activity;
        this.sections = sections;
        this.categoryId = categoryId;
        this.activityLauncher = activityLauncher;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SectionViewHolder(LayoutInflater.from(activity).inflate(R.layout.main_adapter_rv, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the view type is checked, so the footer position also needs an element in
        // sections.
        TemplateCategory category = sections.get(position);

        int viewType = getItemViewType(position);

        if (viewType == 0) {

            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            viewHolder.bottomSpace.setVisibility(View.GONE);

            if (category == null) {
                BindRemoval.removeAfterBind(this, sections, null, holder.itemView);
                return;
            }

            // The callback must be a FixedTempItemListener; the bottom spacer shows only on the
            // last row once the last page has loaded.
            if (((FixedTempItemListener) callback).activity.isLastPage && position == sections.size() - 1) {
                viewHolder.bottomSpace.setVisibility(View.VISIBLE);
            }

            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.adLayout.setVisibility(View.GONE);

            viewHolder.categoryName.setText(category.name);
            // Padding is in pixels (30 on each side), and setTextSize with one argument uses sp.
            viewHolder.categoryName.setPadding(30, 0, 30, 0);

            viewHolder.viewAllText.setPadding(30, 0, 30, 0);

            viewHolder.categoryName.setTextSize(12);
            viewHolder.viewAllText.setTextSize(12);

            viewHolder.viewAllText.setOnClickListener(new ActionClickListener(0, this, holder));

            // A negative categoryId marks fixed-size templates for TemplateAdapter.
            boolean isFixedSize = category.categoryId < 0;

            // A new strip adapter is built on every bind, wired to the shared callback through
            // dispatch code 27.
            TemplateAdapter adapter = new TemplateAdapter(activity, category.templates, isFixedSize, new CallbackDispatcher(callback, 27));

            viewHolder.templateRecycler.setAdapter(adapter);
            viewHolder.templateRecycler.scrollToPosition(category.position);

            // A saved LayoutManager state restores the exact scroll offset; without one, the strip
            // is sent back to item 0, and this later call replaces the earlier scrollToPosition
            // target.
            Parcelable state = scrollStates.get(viewHolder.getAdapterPosition());
            if (state != null) {
                viewHolder.layoutManager.onRestoreInstanceState(state);
            } else {
                viewHolder.layoutManager.scrollToPosition(0);
            }
        } else {
            LoadingViewHolder viewHolder = (LoadingViewHolder) holder;

            if (isError) {
                viewHolder.errorLayout.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.GONE);

                // A null message shows the generic error text, while an empty string shows blank.
                viewHolder.errorMessage.setText(errorMessage == null ? activity.getString(R.string.error_msg_unknown) : errorMessage);

            } else {
                viewHolder.errorLayout.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
            }

            // Both the retry button and the error panel are rewired on every bind, with codes 22
            // and 27.
            viewHolder.retryButton.setOnClickListener(new ActivityClickListener(this, 22));
            viewHolder.errorLayout.setOnClickListener(new ButtonClickListener(this, 27));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five sections and hasFooter set, position 4 gives type 1 and every other
        // position gives 0; position 0 is always a section, even in a one-item list.
        return position == 0 ? 0 : position == sections.size() - 1 && hasFooter ? 1 : 0;
    }


    @Override
    public int getItemCount() {
        return sections.size();
    }

    // Remembers the horizontal scroll position of the section's template row
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // A row that was removed from the list comes here with no position and keeps nothing.
        if (holder instanceof SectionViewHolder && position != RecyclerView.NO_POSITION) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            // category.position receives the first visible item and is reused by scrollToPosition
            // at bind, while the full manager state goes into scrollStates.
            TemplateCategory category = this.sections.get(position);

            if (category != null) {
                LinearLayoutManager manager = viewHolder.layoutManager;
                category.position = manager.findFirstVisibleItemPosition();
                scrollStates.put(position, manager.onSaveInstanceState());
            }
        }
    }

    /**
     * Only the last row, the footer, is refreshed; true shows errorMessage, false shows the
     * spinner.
     */
    public void setErrorState(String errorMessage, Boolean isError) {
        this.isError = isError;
        this.errorMessage = errorMessage;
        notifyItemChanged(sections.size() - 1);
    }

    public interface SectionCallback {
    }

    /**
     * An inner class, because it uses the outer adapter's activity to build its layout manager.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final TextView viewAllText;
        public final RecyclerView templateRecycler;
        public final LinearLayoutManager layoutManager;
        public final View bottomSpace;

        public final LinearLayout contentLayout;
        public final LinearLayout adLayout;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.categoryName = itemView.findViewById(com.norriza.art.R.id.cat_name);
            this.viewAllText = itemView.findViewById(com.norriza.art.R.id.loutAll);
            this.templateRecycler = itemView.findViewById(com.norriza.art.R.id.template_rv);
            bottomSpace = itemView.findViewById(R.id.bottomSpaceView);

            this.contentLayout = itemView.findViewById(R.id.contentLy);

            this.adLayout = itemView.findViewById(com.norriza.art.R.id.adLy);

            Activity context = activity;

            // The layout manager and spacing decoration are set once at creation, not per bind, so
            // recycled rows do not pile up decorations.
            this.layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            templateRecycler.setLayoutManager(layoutManager);
            GridSpacingDecoration decoration = new GridSpacingDecoration(1, 12);
            decoration.setSpacing(12, templateRecycler);

            templateRecycler.addItemDecoration(decoration);
        }
    }
}
