/*
 * Shows at most nine sticker cells, 150 dp tall, whose shape follows each DesignItem's posX to
 * posY ratio. When there are more than eight items, the ninth cell becomes an "all" tile at a 9:16
 * ratio with its image hidden. The italic and bold flags switch the latest and premium badges. The
 * image comes from content joined with kind and loads to fit, with a preloader view. Each image
 * card and the all icon get click objects built from the adapter and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.access.DimenUtils;
import app.access.ImageLoader;
import app.listeners.BackgroundSelectionCallback;
import ka.ActivityLauncher;
import app.model.DesignItem;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public final class StickerAdapter4 extends RecyclerView.Adapter {

    /**
     * The list is held by reference, and its full size, not the capped count, decides whether the
     * all tile appears.
     */
    public final ArrayList<DesignItem> stickers;
    public final Activity activity;
    public final ActivityLauncher<Intent, ActivityResult> launcher;

    public final BackgroundSelectionCallback listener;
    public final String key;

    public StickerAdapter4(Activity activity, String key, ArrayList<DesignItem> stickers, ActivityLauncher<Intent, ActivityResult> launcher, BackgroundSelectionCallback listener) {
        this.activity = activity;
        this.key = key;
        this.stickers = stickers;
        this.launcher = launcher;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.sticker_rv, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder mHolder = (StickerViewHolder) holder;
        DesignItem mPoster = stickers.get(position);

        // The height is set in pixels from 150 dp on every bind, which overrides the height from
        // the layout.
        mHolder.itemView.getLayoutParams().height = DimenUtils.dpToPx(150);
        mHolder.itemView.invalidate();

        mHolder.root.setResizeMode(2);
        // the last cell turns into the "show all" tile when there are more items than shown
        if (position == getItemCount() - 1 && stickers.size() > 8) {
            // The F suffix forces float division; with ints, 9 / 16 would be 0.
            mHolder.root.setAspectRatio(9 / 16F);
            mHolder.imageCard.setVisibility(View.GONE);
            mHolder.allIcon.setVisibility(View.VISIBLE);
        } else {
            // Width over height as a float: posX 1080 and posY 1920 give 0.5625, and the cast
            // keeps integer division from turning that into 0.
            mHolder.root.setAspectRatio(mPoster.posX / (float) mPoster.posY);
            mHolder.imageCard.setVisibility(View.VISIBLE);
            mHolder.allIcon.setVisibility(View.GONE);
        }
        mHolder.allIcon.setOnClickListener(new ActionClickHandler(1, this, mHolder));

        if (mPoster.italic) {
            mHolder.latestBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.latestBadge.setVisibility(View.GONE);

        if (mPoster.bold) {
            mHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.premiumBadge.setVisibility(View.GONE);


        mHolder.imageCard.setOnClickListener(new ActionClickListener4(1, this, mHolder));

        bindImage(mHolder);
    }

    @Override
    public int getItemCount() {
        // Caps the list at nine cells, the same limit the all-tile test above relies on.
        return Math.min(stickers.size(), 9);
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image, latestBadge, allIcon, premiumBadge, loader;
        public final CardView imageCard;
        public final AspectRatioRelativeLayout root;

        public StickerViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.rootLayout);
            imageCard = v.findViewById(R.id.loutImageView);
            image = v.findViewById(R.id.imageView);
            loader = v.findViewById(R.id.loaderView);
            latestBadge = v.findViewById(R.id.ivLatest);
            premiumBadge = v.findViewById(R.id.ivPremium);
            allIcon = v.findViewById(R.id.ic_all);
        }
    }

    public void bindImage(StickerViewHolder mHolder) {
        // Uses the holder's current adapter position, not the bind position.
        int position = mHolder.getAdapterPosition();
        DesignItem mPoster = stickers.get(position);
        mHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Joins content and then kind with no separator.
        String url_str = mPoster.content + mPoster.kind;
        ImageLoader.loadImageFitWithPreloader(mHolder.image, mHolder.loader, url_str);
    }

}
