/*
 * Fills a staggered grid with sticker cells, ad slots for null entries, and an optional loading
 * footer at the last position. Content cells take one column while the footer spans the full
 * width, set both when a view is created and when it is bound. Each cell loads its image from a
 * path built from the element, and its click listener either reloads a failed image or reports the
 * element to the listener. showError switches the footer between spinner and error text and
 * rebinds only that row.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.access.ImageLoader;
import app.callbacks.StickerCategoryCallback;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.listeners.StickerListener;
import app.model.DesignElement;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public final class StickerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<DesignElement> items;
    /**
     * hasError chooses error text over the spinner in the footer; showFooter makes the last
     * position a footer. Both start false.
     */
    public Boolean hasError,showFooter;
    public String errorMessage;
    public final Activity activity;
    /**
     * Assigned from a StickerCategoryCallback in the constructor, so that type must be a
     * StickerListener for this to compile.
     */
    public final StickerListener listener;

    /**
     * Static, so click listeners can hold and cast it without an adapter instance; holds the
     * content and ad layouts, badges and loader of one cell.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout contentLayout, adLayout;
        public final CardView imageCard;
        public final ImageView imageView, premiumBadge, latestBadge, allBadge, loaderView;
        public final AspectRatioRelativeLayout rootLayout;

        public StickerViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            imageCard = itemView.findViewById(R.id.loutImageView);
            imageView = itemView.findViewById(R.id.imageView);
            loaderView = itemView.findViewById(R.id.loaderView);
            latestBadge = itemView.findViewById(R.id.ivLatest);
            premiumBadge = itemView.findViewById(R.id.ivPremium);
            allBadge = itemView.findViewById(R.id.ic_all);
            contentLayout = itemView.findViewById(R.id.contentLy);
            adLayout = itemView.findViewById(R.id.adLy);
        }
    }

    public StickerAdapter2(Activity activity, ArrayList<DesignElement> items,StickerCategoryCallback listener){
        super();
        this.hasError = this.showFooter = false;
        this.errorMessage = "";
        this.activity = activity;
        this.items = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is never the footer; the last position is type 1 only while showFooter is
        // true, e.g. position 9 of 10 items.
        if ((position == 0)) return 0;
        else if ((position == this.items.size() - 1) && this.showFooter) return 1;
        return 0;
    }

    /**
     * Reloads the image at the holder's current position: scale is reset to CENTER_INSIDE, then
     * the element's text and fontName are joined into the load path, so text "x" and fontName "y"
     * give "xy", which goes to ImageLoader with the loader view. Called on every bind and from a
     * click on a failed image.
     */
    public final void updateImage(final StickerViewHolder holder){
        int pos = holder.getAdapterPosition();
        DesignElement item =  this.items.get(pos);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        String imagePath = item.text+item.fontName;
        ImageLoader.loadImageWithPreloader(holder.imageView,holder.loaderView,imagePath);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

        DesignElement designElement = this.items.get(position);
        int type = getItemViewType(position);

        if (type == 0) {
            View view = holder1.itemView;
            // The span is reset on every bind; when params are null the span is left as it is.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (params != null) {
                params.setFullSpan(false);
            }
            final StickerViewHolder holder = (StickerViewHolder) holder1;

            holder.adLayout.setVisibility(View.GONE);
            if(designElement==null){
                // Ad slots use a 0.5625 aspect ratio and content cells 1, so the two kinds of cell
                // get different shapes in the grid.
                holder.rootLayout.setAspectRatio(0.5625f);
                holder.contentLayout.setVisibility(View.GONE);
                holder.adLayout.setVisibility(View.VISIBLE);
            }else {
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.GONE);
                // Elements without an image path are removed from items just after binding, with
                // the removal announced, instead of being shown.
                if (designElement.imagePath == null) {
                    BindRemoval.removeAfterBind(this, items, designElement, holder1.itemView);
                } else {
                    holder.rootLayout.setAspectRatio(1f);
                    holder.imageCard.setVisibility(View.VISIBLE);
                    holder.allBadge.setVisibility(View.GONE);

                    // The italic flag drives the latest badge and bold the premium badge, each
                    // visible only while its flag is true.
                    if (designElement.italic) holder.latestBadge.setVisibility(View.VISIBLE);
                    else holder.latestBadge.setVisibility(View.GONE);

                    if (designElement.bold) holder.premiumBadge.setVisibility(View.VISIBLE);
                    else holder.premiumBadge.setVisibility(View.GONE);

                    holder.imageView.setPadding(20, 20, 20, 20);
                    // The listener gets this adapter and the same holder twice, once as
                    // StickerViewHolder and once as a plain view holder, which is what
                    // AdapterClickListener type 0 casts them to.
                    holder.imageCard.setOnClickListener(new AdapterClickListener(this,holder,holder1,0));
                    // Loading starts on every bind, so a recycled cell begins a new load for its
                    // new element.
                    this.updateImage(holder);
                }
            }
        } else {
            View view = holder1.itemView;
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (params != null) {
                // The footer spans all columns so the spinner or error stretches across the grid.
                params.setFullSpan(true);
            }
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
            // Retry and the error area get separate handlers, built with this adapter and codes 27
            // and 28.
            holder.retryButton.setOnClickListener(new ActivityClickListener(this,27));
            holder.errorLayout.setOnClickListener(new ButtonClickListener(this, 28));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated against the parent so the view gets the grid's layout params, whose span is
            // set here before the first bind.
            View view = LayoutInflater.from(activity).inflate(R.layout.sticker_rv, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (params != null) params.setFullSpan(false);
            return new StickerAdapter2.StickerViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.item_loading, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (params != null) params.setFullSpan(true);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * The isConnected argument becomes hasError, so true shows the error layout; only the last
     * position is refreshed, which is the footer while showFooter is set.
     */
    public void showError(String error, Boolean isConnected) {
        this.hasError = isConnected;
        this.errorMessage = error;
        this.notifyItemChanged(this.items.size() - 1);
    }
}
