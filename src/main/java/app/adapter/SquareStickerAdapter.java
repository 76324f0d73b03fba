/*
 * Shows at most nine sticker cells with a fixed height of 80 dp, each forced square. When the list
 * holds more than eight items, the ninth cell hides its image and shows an "all" icon instead. The
 * italic and bold flags of each DesignElement switch the latest and premium badges. The image
 * address joins the element's text and fontName, and it loads with a preloader view.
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
import app.listeners.StickerListener;
import ka.ActivityLauncher;
import app.model.DesignElement;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public final class SquareStickerAdapter extends RecyclerView.Adapter {

    public final ArrayList<DesignElement> stickers;
    public final Activity activity;
    public final ActivityLauncher<Intent, ActivityResult> launcher;

    public final StickerListener listener;
    public final String key;

    public SquareStickerAdapter(Activity activity, String key, ArrayList<DesignElement> stickers, ActivityLauncher<Intent, ActivityResult> launcher, StickerListener listener) {
        this.activity = activity;
        this.key = key;
        this.stickers = stickers;
        this.launcher = launcher;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.sticker_rv, parent, false);
        return new SquareStickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SquareStickerViewHolder mHolder = (SquareStickerViewHolder) holder;
        DesignElement mPoster = stickers.get(position);

        // The height is set from 80 dp converted to pixels on every bind, which overrides the
        // height from the layout.
        mHolder.itemView.getLayoutParams().height = DimenUtils.dpToPx(80);
        mHolder.itemView.invalidate();

        mHolder.root.setResizeMode(2);
        // An aspect ratio of 1 keeps each cell square.
        mHolder.root.setAspectRatio(1);

        // With 20 stickers there are 9 cells and cell 8 becomes the all tile; exactly 9 stickers
        // also give the tile, while 8 or fewer show every item as an image.
        if (position == getItemCount() - 1 && stickers.size() > 8) {
            mHolder.imageCard.setVisibility(View.GONE);
            mHolder.allIcon.setVisibility(View.VISIBLE);
        } else {
            mHolder.imageCard.setVisibility(View.VISIBLE);
            mHolder.allIcon.setVisibility(View.GONE);
        }
        mHolder.allIcon.setOnClickListener(new ClickHandler(1, this, mHolder));

        if (mPoster.italic) {
            mHolder.latestBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.latestBadge.setVisibility(View.GONE);

        if (mPoster.bold) {
            mHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.premiumBadge.setVisibility(View.GONE);

        // This padding is in raw pixels, not dp, so it looks smaller on denser screens.
        mHolder.image.setPadding(20, 20, 20, 20);

        mHolder.imageCard.setOnClickListener(new ActionClickListener2(2, this, mHolder));

        bindImage(mHolder);
    }

    @Override
    public int getItemCount() {
        // Caps the count at nine, so items past index 8 are never bound here.
        return Math.min(stickers.size(), 9);
    }

    public static final class SquareStickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image, latestBadge, allIcon, premiumBadge, loader;
        public final CardView imageCard;
        public final AspectRatioRelativeLayout root;

        public SquareStickerViewHolder(View v) {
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

    public void bindImage(SquareStickerViewHolder mHolder) {
        // The item is looked up by the holder's current adapter position rather than by the
        // position passed to onBindViewHolder.
        int position = mHolder.getAdapterPosition();
        DesignElement mPoster = stickers.get(position);
        mHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Joins text and then fontName with no separator, so any path separator must already be in
        // one of them.
        String url_str = mPoster.text + mPoster.fontName;
        ImageLoader.loadImageWithPreloader(mHolder.image, mHolder.loader, url_str);
    }

}
