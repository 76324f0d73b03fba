/*
 * Binds a list of colour strings to swatch rows, where a null or blank entry is drawn as an "add
 * colour" button instead of a swatch. selectedIndex marks the single row whose remove icon shows.
 * ColorLongClickListener moves that selection and asks for both the old and the new row to be
 * rebound. Each bind attaches fresh click objects built from the adapter and the holder. The
 * colour list is shared by reference, so code that edits it in place must call refresh afterwards.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.access.StringUtils;
import app.click.ActivityClickListener;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import java.util.ArrayList;

public final class ColorAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<String> colors;
    public final Activity activity;
    public final ColorListener listener;
    /**
     * -1 matches no position, so no remove icon shows until a long press sets a real row.
     */
    public int selectedIndex = -1;

    public ColorAdapter2(EditPosterActivity editPosterActivity, ArrayList<String> arrayList, ColorListener colorListener) {
        activity = editPosterActivity;
        colors = arrayList;
        listener = colorListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.rv_font_color, viewGroup, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ColorViewHolder mHolder = (ColorViewHolder) viewHolder;

        // a blank entry stands for the "add color" button
        if (StringUtils.isNullOrBlankString(colors.get(position))) {
            mHolder.addBgButton.setVisibility(View.VISIBLE);
            mHolder.colorBorder.setVisibility(View.GONE);
        } else {
            mHolder.addBgButton.setVisibility(View.GONE);
            mHolder.colorBorder.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so the icon is hidden first and shown again only for the selected
        // row; otherwise a reused view could keep another row's icon.
        mHolder.removeIcon.setVisibility(View.GONE);

        if (selectedIndex == position)
            mHolder.removeIcon.setVisibility(View.VISIBLE);
        // The background, the gray border colour and the zero padding are reset on every bind for
        // the same recycling reason.
        mHolder.parentView.setBackground(null);
        mHolder.colorBorder.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.gray, null));
        mHolder.parentView.setPadding(0, 0, 0, 0);

        // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as a
        // blank entry, so blank entries are skipped here; #RRGGBB and #AARRGGBB are accepted
        // forms.
        if (!StringUtils.isNullOrBlankString(colors.get(position)))
            mHolder.colorSwatch.setCardBackgroundColor(Color.parseColor(colors.get(position)));
        // The listeners keep the holder rather than the bind position, so the long-click handler
        // reads the row's current adapter position at the moment of the press.
        mHolder.colorBorder.setOnClickListener(new ActionClickListener(1, this, mHolder));
        mHolder.colorBorder.setOnLongClickListener(new ColorLongClickListener(this, mHolder));
        mHolder.addBgButton.setOnClickListener(new ActivityClickListener(this, 25));
    }

    @Override
    public int getItemCount() {
        // The count includes the add-button entries, since they live in the same list.
        return this.colors.size();
    }

    public interface ColorListener {
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout parentView, addBgButton;
        public final ImageView removeIcon;
        public final CardView colorSwatch, colorBorder;

        public ColorViewHolder(View v) {
            super(v);
            parentView = v.findViewById(R.id.parentView);
            addBgButton = v.findViewById(R.id.loutAddBgColor);
            colorBorder = v.findViewById(R.id.colorBorderView);
            colorSwatch = v.findViewById(R.id.colorView);
            removeIcon = v.findViewById(R.id.ic_remove);
        }
    }

    /** Redraws every row after the colour list was replaced in place. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
