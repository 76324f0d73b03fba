/*
 * Lays out up to eight template cards, each a third of the screen wide. A card's height follows
 * the template's height to width ratio, or the card is square when fitWidth is set. Each card
 * shows the template name plus latest, premium and auto-create badges taken from the model's
 * flags. bindImage then loads the picture: fit-mode cards get 10 dp padding and a fit load, and
 * other cards get a centre-cropped Glide bitmap with a CropImageListener and cache options built
 * from the URL.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.access.CropImageListener;
import app.access.DimenUtils;
import app.access.ImageLoader;
import app.model.TemplateDesign;

import com.bumptech.glide.Glide;
import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public final class TemplateAdapter extends RecyclerView.Adapter {

    public final ArrayList<TemplateDesign> items;
    public final Activity activity;
    public final TemplateListener listener;
    /**
     * Fixed at 3 in the constructor; every card width is the screen width divided by it.
     */
    public final float columns;
    public final boolean fitWidth;

    public TemplateAdapter(Activity activity, ArrayList<TemplateDesign> items, boolean fitWidth, TemplateListener listener) {
        this.activity = activity;
        this.items = items;
        this.columns = 3;
        this.fitWidth = fitWidth;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.template_rv, parent, false);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder mHolder = (TemplateViewHolder) holder;
        TemplateDesign mPoster = items.get(position);
        mHolder.itemView.setClipToOutline(false);
        // A 1080 px screen gives 360 px cards, and a 1080 by 1920 template then gets a height of
        // 1920 / 1080 × 360 = 640 px.
        int cardWidth = (int) (DimenUtils.getScreenWidth(activity) / columns);
        int cardHeight = (int) (mPoster.height / (float) mPoster.width * cardWidth);
        mHolder.root.setResizeMode(0);
        // Fit mode sets both sizes to the same third of the screen, 360 by 360 in the example
        // above, and ignores the template's ratio.
        if (fitWidth) {
            cardWidth = (int) (DimenUtils.getScreenWidth(activity) / columns);
            cardHeight = (int) (DimenUtils.getScreenWidth(activity) / columns);
        }
        mHolder.itemView.getLayoutParams().width = cardWidth;
        // The outer view keeps the card width but wraps its height around its children, including
        // root, which gets the exact size below.
        mHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mHolder.itemView.invalidate();

        mHolder.root.getLayoutParams().width = cardWidth;
        mHolder.root.getLayoutParams().height = cardHeight;
        mHolder.root.invalidate();
        // The ratio is the computed card's width over its height: 360 / 640 = 0.5625 in the
        // example.
        mHolder.root.setAspectRatio(cardWidth / (float) cardHeight);

        mHolder.imageCard.setVisibility(View.VISIBLE);
        mHolder.name.setVisibility(View.VISIBLE);
        mHolder.name.setText(mPoster.templateName);

        if (mPoster.latest) {
            mHolder.latestBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.latestBadge.setVisibility(View.GONE);

        if (mPoster.premium) {
            mHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.premiumBadge.setVisibility(View.GONE);

        if (mPoster.autoCreate) {
            mHolder.autoCreateBadge.setVisibility(View.VISIBLE);
        } else
            mHolder.autoCreateBadge.setVisibility(View.GONE);


        mHolder.imageCard.setOnClickListener(new ActionClickListener4(2, this, mHolder));

        bindImage(mHolder);
    }

    public interface TemplateListener {
    }

    @Override
    public int getItemCount() {
        // At most eight cards are bound, whatever the length of the list.
        return Math.min(items.size(), 8);
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image, loader, latestBadge, premiumBadge, autoCreateBadge;
        public final AppCompatTextView name;
        public final CardView imageCard;
        public final AspectRatioRelativeLayout root;

        public TemplateViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.rootLayout);
            imageCard = v.findViewById(R.id.loutImageView);
            name = v.findViewById(R.id.tvPosterName);
            image = v.findViewById(R.id.imageView);
            loader = v.findViewById(R.id.loaderView);
            latestBadge = v.findViewById(R.id.ivLatest);
            premiumBadge = v.findViewById(R.id.ivPremium);
            autoCreateBadge = v.findViewById(R.id.ivAutoCreate);
        }
    }

    public void bindImage(TemplateViewHolder mHolder) {
        // Looks the template up by the holder's current adapter position.
        int position = mHolder.getAdapterPosition();
        TemplateDesign mPoster = items.get(position);
        mHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (fitWidth) {
            // 10 dp of padding on every side keeps fit-mode images off the card edges.
            int padding = DimenUtils.dpToPx(10);
            mHolder.image.setPadding(padding, padding, padding, padding);
            ImageLoader.loadImageFitWithPreloader(mHolder.image, mHolder.loader, mPoster.url);
        } else {
            // The padding is set to zero on every non-fit bind so the cropped image fills the
            // card.
            mHolder.image.setPadding(0, 0, 0, 0);
            // The loader view is shown and given the R.raw.preloader resource only when the layout
            // provided one.
            if (mHolder.loader != null) {
                mHolder.loader.setVisibility(View.VISIBLE);
                Glide.with(mHolder.image.getContext()).load(R.raw.preloader).into(mHolder.loader);
            }

            // Loads a bitmap centre-cropped to the view; CropImageListener receives both the image
            // and the loader view, and ImageLoader.buildCacheOptions supplies request options
            // built from the URL.
            Glide.with(mHolder.image.getContext())
                    .asBitmap()
                    .load(mPoster.url)
                    .centerCrop()
                    .listener(new CropImageListener(mHolder.image, mHolder.loader))
                    .apply(ImageLoader.buildCacheOptions(mPoster.url))
                    .into(mHolder.image);
        }
    }

}
