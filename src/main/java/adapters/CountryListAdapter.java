/*
 * Supplies rows for a list of country items: the count, item and row methods all index the public
 * items list, and getView inflates the row layout only when no recycled view is passed, then fills
 * the title, subtitle and a fixed page-size icon. The row whose title equals selectedTitle gets
 * the selected background. The inflater and items must be set before any row is requested, since
 * the methods use them without checks.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norriza.art.R;

import java.util.ArrayList;

import models.CountryItem;

/**
 * A custom {@link BaseAdapter} for displaying a list of {@link CountryItem} objects.
 */
public final class CountryListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<CountryItem> items;

    public String selectedTitle;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The id is the position, so ids follow position and change if items are reordered.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(final int position, View rowView, final ViewGroup parent) {
        final CountryItem item = items.get(position);
        // A recycled row may still carry another item's selected background, so both branches
        // below set it explicitly.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.layout_common_row_size_country, null);
        }

        LinearLayout linearLayout = rowView.findViewById(R.id.llLayout);

        // Set background based on selection state
        linearLayout.setBackgroundResource(R.drawable.bg_editetext_with_stroke);
        // equals runs first, so a null selectedTitle yields false and isEmpty is never called on
        // it; an empty selectedTitle highlights no row.
        if (item.title.equals(selectedTitle) && !selectedTitle.isEmpty()) {
            linearLayout.setBackgroundResource(R.drawable.bg_editetext_with_stroke_selected);
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_editetext_with_stroke);
        }

        ((TextView) rowView.findViewById(R.id.tvTitle)).setText(item.title);
        ((TextView) rowView.findViewById(R.id.tvSubTitle)).setText(item.subTitle);
        ((ImageView) rowView.findViewById(R.id.img)).setImageResource(R.drawable.icn_page_size);
        return rowView;
    }
}
