/*
 * Lists fixed templates, each an ElementStyle, as cards sized to the item's aspect ratio with a
 * title and a thumbnail. Each bound row gets two click handlers. The card uses ActionClickHandler
 * kind 0, which dispatches the item through ThreadUtils, and the more button uses
 * ActionClickListener4 kind 0, which opens an options sheet. Both handlers read items and listener
 * from this adapter at click time, so those fields must still match the rows on screen.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.access.DimenUtils;
import app.access.ImageLoader;
import app.model.ElementStyle;
import app.screens.TemplateActionHandler;
import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

public final class FixedTemplateAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final View container;
    /**
     * Not final, so the list can be replaced; the click handlers index it by the holder's adapter
     * position.
     */
    public ArrayList<ElementStyle> items;
    /**
     * Always a TemplateActionHandler, as the constructor requires; both click handlers cast it
     * back to reach its fragment and options.
     */
    public final FixedTemplateListener listener;

    public FixedTemplateAdapter(FixedTempListActivity activity, LinearLayout container, ArrayList items, TemplateActionHandler listener) {
        this.activity = activity;
        this.container = container;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        FixedTemplateHolder holder1 = (FixedTemplateHolder) holder;
        ElementStyle item = items.get(position);
        holder1.ratioLayout.setResizeMode(1);
        // The card's ratio is alignment divided by lineSpacing; for example, 1080 and 1920 give
        // 0.5625. The float cast keeps the fraction that integer division would drop.
        holder1.ratioLayout.setAspectRatio(((float) item.alignment / item.lineSpacing));
        holder1.titleView.setText(item.textColor);
        holder1.cardView.setVisibility(View.VISIBLE);

        // Both badges are always hidden for fixed templates, and the more button is always shown.
        holder1.latestBadge.setVisibility(View.GONE);
        holder1.premiumBadge.setVisibility(View.GONE);

        holder1.moreLayout.setVisibility(View.VISIBLE);
        // 10 dp of padding on every side, converted to pixels for the current screen density.
        int padding = DimenUtils.dpToPx(10);
        holder1.imageView.setPadding(padding, padding, padding, padding);
        // null is passed as the preloader view because this holder has none.
        ImageLoader.loadImageFitWithPreloader(holder1.imageView, null, item.label);
        holder1.cardView.setOnClickListener(new ActionClickHandler(0, this, holder1));
        holder1.moreLayout.setOnClickListener(new ActionClickListener4(0, this, holder1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.template_rv, parent, false);
        return new FixedTemplateHolder(itemView);
    }
    public interface FixedTemplateListener {
    }
    /**
     * Inflated from template_rv, the same layout TemplateListAdapter uses, but only the views this
     * adapter touches are looked up.
     */
    public static final class FixedTemplateHolder extends RecyclerView.ViewHolder {
        public final AspectRatioRelativeLayout ratioLayout;
        public final CardView cardView;

        public final AppCompatTextView titleView;
        public final ImageView imageView,premiumBadge;
        public final RelativeLayout moreLayout;
        public final ImageView latestBadge;

        public FixedTemplateHolder(View itemView) {
            super(itemView);
            ratioLayout = itemView.findViewById(R.id.rootLayout);
            cardView = itemView.findViewById(R.id.loutImageView);
            titleView = itemView.findViewById(R.id.tvPosterName);
            imageView = itemView.findViewById(R.id.imageView);
            latestBadge = itemView.findViewById(R.id.ivLatest);
            premiumBadge = itemView.findViewById(R.id.ivPremium);
            moreLayout = itemView.findViewById(R.id.loutMore);
        }
    }

}
