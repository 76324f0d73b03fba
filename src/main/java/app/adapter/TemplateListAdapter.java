/*
 * Shows a paged, staggered grid of TemplateDesign cards, where the last position can act as a
 * full-width footer showing either a spinner or an error with retry. getItemViewType decides which
 * rows are footers, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. loading, hasMore and errorMessage are shared state: appendItems and updateFooter change it,
 * and each rebind reads it. Cards load their image through loadPoster and pass clicks to listener
 * classes that receive this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.access.ImageLoader;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.model.TemplateDesign;
import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public final class TemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final TemplateListener listener;
    public final ArrayList<TemplateDesign> items;

    public TemplateListAdapter(Activity activity, ArrayList<TemplateDesign> items, TemplateListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /**
     * hasMore decides whether the last position is drawn as a footer at all; loading decides
     * whether that footer shows the error layout or the progress bar.
     */
    public Boolean loading = false, hasMore = false;
    /**
     * Shown in the footer when loading is true; a null value falls back to the error_msg_unknown
     * string.
     */
    public String errorMessage = "";


    public void loadPoster(TemplateHolder holder) {
        // Reads the holder's current position, so it must be called while the holder is bound.
        int p = holder.getAdapterPosition();
        TemplateDesign design = items.get(p);
        // The scale type and zero padding are set before the load starts; click handlers elsewhere
        // in this package treat CENTER_INSIDE as an image still to be retried.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.imageView.setPadding(0, 0, 0, 0);
        ImageLoader.loadImageFitWithPreloader(holder.imageView, holder.loaderView, design.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0: template card, 1: loading footer
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a card, so a one-item list never shows a footer, even with hasMore
        // set.
        if (position == 0) return 0;
        // The last position becomes the footer only while hasMore is true. For example, with 20
        // items and hasMore set, position 19 is type 1.
        if (position == items.size() - 1) {
            if (hasMore) return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        // The item is read before the type check, so the footer takes the last item's slot instead
        // of an extra position, and getItemCount stays items.size().
        final TemplateDesign item = items.get(position);
        final int layout = getItemViewType(position);
        View itemView = holder.itemView;
        if (layout == 0) {
            // The cast assumes the grid uses a StaggeredGridLayoutManager; null params are
            // skipped.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            if (lp != null) {
                lp.setFullSpan(false);
            }
            TemplateHolder holder1 = (TemplateHolder) holder;
            holder1.cardView.setVisibility(View.VISIBLE);
            holder1.scratchLayout.setVisibility(View.GONE);
            // A null entry is not drawn. Instead, BindRemoval.removeAfterBind receives the
            // adapter, the list and the view, and binding stops here.
            if (item == null) {
                BindRemoval.removeAfterBind(this, items, null, itemView);
                return;
            }


            holder1.itemView.setClipToOutline(false);
            holder1.ratioLayout.setResizeMode(1);
            // The ratio is width divided by height; for example, 1080 by 1350 gives 0.8.
            holder1.ratioLayout.setAspectRatio(((float) item.width / item.height));
            holder1.titleView.setText(item.templateName);

            // Selected rows hide the card and title and show the scratch layout, whose click goes
            // to ActionClickListener kind 4; no image is loaded for them.
            if (item.isSelected) {
                holder1.cardView.setVisibility(View.GONE);
                holder1.titleView.setVisibility(View.GONE);
                holder1.scratchLayout.setVisibility(View.VISIBLE);
                holder1.scratchLayout.setOnClickListener(new ActionClickListener(4, this, holder1));

            } else {
                holder1.cardView.setVisibility(View.VISIBLE);
                holder1.titleView.setVisibility(View.VISIBLE);
                holder1.scratchLayout.setVisibility(View.GONE);

                // Each badge is set in both directions because a recycled holder may still show
                // the previous row's state.
                if (item.latest) {
                    holder1.latestBadge.setVisibility(View.VISIBLE);
                } else {
                    holder1.latestBadge.setVisibility(View.GONE);
                }

                if (item.premium) {
                    holder1.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    holder1.premiumBadge.setVisibility(View.GONE);
                }

                if (item.autoCreate) {
                    holder1.autoCreateBadge.setVisibility(View.VISIBLE);
                } else {
                    holder1.autoCreateBadge.setVisibility(View.GONE);
                }
                // The card click gets an AdapterClickListener holding this adapter, the typed
                // holder, the raw holder and code 1.
                holder1.cardView.setOnClickListener(new AdapterClickListener(this, holder1, holder, 1));

                loadPoster(holder1);
            }

        } else {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            if (lp != null) {
                lp.setFullSpan(true);
            }
            LoadingViewHolder holder1 = (LoadingViewHolder) holder;

            // loading holds updateFooter's isError flag. True shows the error layout and message
            // with the spinner hidden; false shows only the spinner.
            if (loading) {
                holder1.errorLayout.setVisibility(View.VISIBLE);
                holder1.progressBar.setVisibility(View.GONE);
                if (errorMessage != null) {
                    holder1.errorMessage.setText(errorMessage);
                } else {
                    holder1.errorMessage.setText(activity.getString(R.string.error_msg_unknown));
                }
            } else {
                holder1.errorLayout.setVisibility(View.GONE);
                holder1.progressBar.setVisibility(View.VISIBLE);
            }
            // The retry button and the whole error layout each get a listener, with codes 28 and
            // 29, and both are reattached on every bind.
            holder1.retryButton.setOnClickListener(new ActivityClickListener(this, 28));
            holder1.errorLayout.setOnClickListener(new ButtonClickListener(this, 29));
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Any viewType other than 0 inflates the loading footer.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.template_rv, parent, false);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            if (lp != null) {
                lp.setFullSpan(false);
            }
            return new TemplateHolder(itemView);
        }
        {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            if (lp != null) {
                lp.setFullSpan(true);
            }
            return new LoadingViewHolder(itemView);
        }
    }

    /**
     * Adds the items one at a time and notifies each insertion at the new last index. For example,
     * 20 items plus 3 new ones notify positions 20, 21 and 22; an empty list changes nothing.
     */
    public void appendItems(List<TemplateDesign> newList) {
        for (int i = 0; i < newList.size(); i++) {
            items.add(newList.get(i));
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Stores isError in loading and keeps the message, then rebinds the last position, where the
     * footer sits.
     */
    public void updateFooter(String error, Boolean isError) {
        loading = isError;
        errorMessage = error;
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Callbacks supplied by the screen, for a card choice and for a retry.
     */
    public interface TemplateListener {
        void onTemplateClick(TemplateDesign sampleCategory);

        void onRetry();
    }

    /**
     * Inflated from template_rv; loaderView is the preloader image that loadPoster passes to
     * ImageLoader.
     */
    public static final class TemplateHolder extends RecyclerView.ViewHolder {
        public final AspectRatioRelativeLayout ratioLayout;
        public final CardView cardView;
        public final AppCompatTextView titleView;
        public final ImageView imageView, loaderView,premiumBadge,autoCreateBadge;
        public final LinearLayout scratchLayout;
        public final ImageView latestBadge;

        public TemplateHolder(View itemView) {
            super(itemView);
            ratioLayout = itemView.findViewById(R.id.rootLayout);
            cardView = itemView.findViewById(R.id.loutImageView);
            titleView = itemView.findViewById(R.id.tvPosterName);
            imageView = itemView.findViewById(R.id.imageView);
            loaderView = itemView.findViewById(R.id.loaderView);
            latestBadge = itemView.findViewById(R.id.ivLatest);
            premiumBadge = itemView.findViewById(R.id.ivPremium);
            autoCreateBadge = itemView.findViewById(R.id.ivAutoCreate);

            scratchLayout = itemView.findViewById(R.id.scratchLy);
        }
    }


    /** notifyItemRemoved under the name the list callbacks use. */
    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    /** notifyItemInserted under the name the list callbacks use. */
    public final void notifyInserted(int position) {
        notifyItemInserted(position);
    }
}
