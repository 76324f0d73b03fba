/*
 * Feeds a staggered grid of design items, with an optional full-width footer that shows loading
 * progress or a retry error. Footer or not, the footer takes the last slot of the stickers list,
 * because getItemCount is the list size. Rows of type 0 show an item, or an ad slot for a null
 * entry. The last row becomes type 1 when hasFooter is true and the list has more than one entry,
 * and setFooterState switches that footer between loading and error. StickerClickListener treats
 * an image still at CENTER_INSIDE, the scale type loadImage sets, as unloaded and reloads it
 * instead of reporting a selection.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.listeners.BackgroundSelectionCallback;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.model.DesignItem;
import app.access.ImageLoader;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final BackgroundSelectionCallback callback;
    /**
     * When true, the last entry of stickers is drawn as the footer instead of as an item.
     */
    public Boolean hasFooter;
    /**
     * Footer mode: true shows the error view and its message, false shows the loading view.
     */
    public Boolean loadingFailed;
    /**
     * Footer message. A null value falls back to the generic unknown-error string.
     */
    public String errorText;
    public final ArrayList<DesignItem> stickers;

    public StickerAdapter(Activity activity, ArrayList stickers, BackgroundSelectionCallback callback) {
        Boolean bool = Boolean.FALSE;
        this.loadingFailed = bool;
        this.hasFooter = bool;
        this.errorText = "";
        this.activity = activity;
        this.stickers = stickers;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A footer needs hasFooter, the last index and a non-zero index, so a one-entry list
        // always shows an item row. For example, with 10 entries and hasFooter set, index 9 is
        // type 1 and indices 0 to 8 are type 0.
        return (i != 0 && i == this.stickers.size() - 1 && this.hasFooter) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList<DesignItem> arrayList = this.stickers;
        // The entry is read before the type check, so the footer position also fetches its list
        // entry, which the footer branch does not use.
        DesignItem sticker = arrayList.get(i);
        int itemViewType = getItemViewType(i);
        View view = viewHolder.itemView;
        if (itemViewType == 0) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                // Item rows take a single column of the staggered grid.
                layoutParams.setFullSpan(false);
            }
            StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
            RelativeLayout relativeLayout = stickerViewHolder.contentLayout;
            RelativeLayout relativeLayout2 = stickerViewHolder.adLayout;
            AspectRatioRelativeLayout aspectRatioRelativeLayout = stickerViewHolder.rootLayout;
            // A null entry is an ad slot, drawn at a fixed 0.5625 aspect ratio with the content
            // layout hidden.
            if (sticker == null) {
                aspectRatioRelativeLayout.setAspectRatio(0.5625f);
                relativeLayout.setVisibility(View.GONE);
                relativeLayout2.setVisibility(View.VISIBLE);
                return;
            }
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
            // An entry with null content is handed, together with the list and the view, to
            // BindRemoval.removeAfterBind instead of being drawn.
            if (sticker.content == null) {
                BindRemoval.removeAfterBind(this, arrayList, sticker, view);
                return;
            }
            // The aspect ratio is posX divided by posY in float arithmetic; for example, 300 and
            // 400 give 0.75. A posY of 0 yields Infinity or NaN rather than an exception.
            aspectRatioRelativeLayout.setAspectRatio((float) sticker.posX / sticker.posY);
            stickerViewHolder.imageCard.setVisibility(View.VISIBLE);
            stickerViewHolder.allIcon.setVisibility(View.GONE);
            // italic drives the latest badge and bold drives the premium badge. Both badges are
            // set either way, so recycled rows lose stale badges.
            if (sticker.italic) {
                stickerViewHolder.latestIcon.setVisibility(View.VISIBLE);
            } else {
                stickerViewHolder.latestIcon.setVisibility(View.GONE);
            }
            if (sticker.bold) {
                stickerViewHolder.premiumIcon.setVisibility(View.VISIBLE);
            } else {
                stickerViewHolder.premiumIcon.setVisibility(View.GONE);
            }
            // The holder is passed twice. StickerClickListener reads the loader and image from the
            // first and the item position from the second.
            stickerViewHolder.imageCard.setOnClickListener(new StickerClickListener(this, stickerViewHolder, viewHolder, 0));
            loadImage(stickerViewHolder);
            return;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (layoutParams2 != null) {
            // The footer spans all columns.
            layoutParams2.setFullSpan(true);
        }
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
        if (this.loadingFailed) {
            loadingViewHolder.errorView.setVisibility(View.VISIBLE);
            loadingViewHolder.loadingView.setVisibility(View.GONE);
            String str = this.errorText;
            if (str == null) {
                str = this.activity.getString(R.string.error_msg_unknown);
            }
            loadingViewHolder.messageView.setText(str);
        } else {
            loadingViewHolder.errorView.setVisibility(View.GONE);
            loadingViewHolder.loadingView.setVisibility(View.VISIBLE);
        }
        // The retry and error views get separate dispatcher codes, 26 and 23.
        loadingViewHolder.retryView.setOnClickListener(new ClickDispatcher(this, 26));
        loadingViewHolder.errorView.setOnClickListener(new ActivityClickListener(this, 23));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Activity activity = this.activity;
        // Type 0 inflates the sticker row, and any other type inflates the loading footer.
        if (i == 0) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.sticker_rv, recyclerView, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setFullSpan(false);
            }
            return new StickerViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(activity).inflate(R.layout.item_loading, recyclerView, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) inflate2.getLayoutParams();
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        return new LoadingViewHolder(inflate2);
    }

    public final void loadImage(StickerViewHolder stickerViewHolder) {
        // Reads the item at the holder's current adapter position, so the holder must still be
        // bound when this is called.
        int position = stickerViewHolder.getAdapterPosition();
        DesignItem sticker = this.stickers.get(position);
        ImageView imageView = stickerViewHolder.imageView;
        // CENTER_INSIDE is set before the load starts. StickerClickListener reads this scale type
        // as meaning the image still needs loading.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The loader key is content followed directly by kind, with no separator.
        ImageLoader.load(imageView, stickerViewHolder.loaderView, new StringBuilder().append(sticker.content).append(sticker.kind).toString());
    }

    public final void setFooterState(String str, Boolean bool) {
        this.loadingFailed = bool;
        this.errorText = str;
        // Only the last position is refreshed, which is the footer row when hasFooter is set.
        // hasFooter itself is not changed here.
        notifyItemChanged(this.stickers.size() - 1);
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final AspectRatioRelativeLayout rootLayout;
        public final ImageView loaderView;
        public final ImageView latestIcon;
        public final ImageView premiumIcon;
        public final ImageView allIcon;
        public final RelativeLayout contentLayout;
        public final RelativeLayout adLayout;
        public final ImageView imageView;
        public final CardView imageCard;

        public StickerViewHolder(View view) {
            super(view);
            this.rootLayout = view.findViewById(R.id.rootLayout);
            this.imageCard = view.findViewById(R.id.loutImageView);
            this.imageView = view.findViewById(R.id.imageView);
            this.loaderView = view.findViewById(R.id.loaderView);
            this.latestIcon = view.findViewById(R.id.ivLatest);
            this.premiumIcon = view.findViewById(R.id.ivPremium);
            this.allIcon = view.findViewById(R.id.ic_all);
            this.contentLayout = view.findViewById(R.id.contentLy);
            this.adLayout = view.findViewById(R.id.adLy);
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
