/*
 * Shows the pages of a multi-page design as a strip of thumbnails. Each entry of pages is an image
 * file path, or null for a slot that shows a "from scratch" panel instead. Thumbnails keep the
 * design's width-to-height ratio, and the entry at selectedPage gets a background, a border and a
 * coloured number. A thumbnail tap goes to ActionClickListener3 with code 1, and a scratch-panel
 * tap goes to ActivityClickListener with code 26.
 */
package app.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.access.ImageLoader;
import app.click.ActivityClickListener;
import app.compat.ColorCompat;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public final class PagesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Chooses between the images_rv and pages_rv layouts; both must contain every id that
     * PageViewHolder looks up.
     */
    public final boolean showImages;
    public final ArrayList<String> pages;
    public final PageActionListener listener;

    /**
     * Index of the highlighted page; a change shows only when the affected rows are bound again.
     */
    public int selectedPage = 0;
    /**
     * Only their ratio is used; for example, 1080 by 1920 gives an aspect ratio of 0.5625.
     */
    public int width, height;

    public PagesAdapter(Activity activity, boolean showImages, int width, int height, ArrayList<String> pages, PageActionListener listener) {
        this.activity = activity;
        this.showImages = showImages;
        this.pages = pages;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (showImages) {
            return new PageViewHolder(LayoutInflater.from(activity).inflate(R.layout.images_rv, parent, false));
        } else {
            return new PageViewHolder(LayoutInflater.from(activity).inflate(R.layout.pages_rv, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PageViewHolder viewHolder = (PageViewHolder) holder;
        String filePath = pages.get(position);

        viewHolder.ratioLayout.setResizeMode(1);
        viewHolder.ratioLayout.setAspectRatio((float) width / height);
        viewHolder.ratioLayout.invalidate();

        // Backgrounds, text colour and bitmap are reset on every bind because holders are reused;
        // without this, a recycled row would keep the look or image of its previous page.
        viewHolder.pageRoot.setBackground(null);
        viewHolder.ratioLayout.setBackground(null);

        viewHolder.pageNumber.setText(String.valueOf(position + 1));
        ThreadLocal<TypedValue> typedValues = ColorCompat.typedValues;
        viewHolder.pageNumber.setTextColor(ColorCompat.Resolver.getColor(activity.getResources(), R.color.black, null));
        viewHolder.pageImage.setImageBitmap(null);

        // A null path marks the scratch slot: the thumbnail and number are hidden and the scratch
        // panel is shown.
        if (filePath != null) {
            ImageLoader.loadImageFull(viewHolder.pageImage, filePath);
            viewHolder.pageNumber.setVisibility(View.VISIBLE);
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.scratchLayout.setVisibility(View.GONE);
        } else {
            viewHolder.pageNumber.setVisibility(View.GONE);
            viewHolder.cardView.setVisibility(View.GONE);
            viewHolder.scratchLayout.setVisibility(View.VISIBLE);
        }

        // Highlight selected page
        if (position == selectedPage) {
            viewHolder.pageRoot.setBackgroundResource(R.drawable.pages_bg);
            viewHolder.ratioLayout.setBackgroundResource(R.drawable.pages_border);
            viewHolder.pageNumber.setTextColor(ColorCompat.Resolver.getColor(activity.getResources(), R.color.colorPrimary, null));
        }

        // A new listener is made per bind and holds the holder, so the position is read when
        // tapped, not when bound.
        viewHolder.cardView.setOnClickListener(new ActionClickListener3(1, this, holder));
        viewHolder.scratchLayout.setOnClickListener(new ActivityClickListener(this, 26));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout pageRoot;
        public final AspectRatioRelativeLayout ratioLayout;
        public final CardView cardView;
        public final LinearLayout scratchLayout;
        public final ImageView pageImage;
        public final AppCompatTextView pageNumber;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.pageRoot = itemView.findViewById(com.norriza.art.R.id.rootLayout);
            this.ratioLayout = itemView.findViewById(R.id.ratioLayout);
            this.cardView = itemView.findViewById(com.norriza.art.R.id.loutImageView);
            this.scratchLayout = itemView.findViewById(com.norriza.art.R.id.scratchLy);
            this.pageImage = itemView.findViewById(com.norriza.art.R.id.imageView);
            this.pageNumber = itemView.findViewById(R.id.tvPageNo);
        }
    }

    /**
     * Callbacks to the strip's host; the three default methods delegate to abstract ones, so
     * implementing the four abstract methods covers all seven.
     */
    public interface PageActionListener {
        void onPageSelected(int position);
        void onPageAdded();
        void onPageRemoved();
        void onPageLongPressed(int position);

        /** A tap on the page that is already selected: handled as onPageLongPressed (the page is shown again). */
        default void onPageReselected(int position) {
            onPageLongPressed(position);
        }

        /**
         * The add-page card: a fresh page appended (the strip's handler for this is onPageRemoved,
         * which calls addPage(false)).
         */
        default void onAddPage() {
            onPageRemoved();
        }

        /**
         * A page was deleted: the strip takes the pager's page as current and the progress dialog
         * the delete showed closes (the strip's onPageAdded).
         */
        default void onPagesChanged() {
            onPageAdded();
        }
    }
}
