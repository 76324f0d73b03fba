/*
 * RecyclerView adapter for a palette of color cells taken from CanvasMath.createList(). Cell 0 is
 * a no-color cell showing the noImage icon, and every later cell fills its card with its parsed
 * color string. selectedPosition decides which cell's bgCard2 gets mainColor. Each bind hooks
 * bgCard clicks to an ActionClickListener carrying code 12.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import java.util.ArrayList;

import app.adapter.ActionClickListener;
import nj.CanvasMath;
import app.theme.ThemeColors;
import android.view.LayoutInflater;

public final class ColorAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Every entry from index 1 on goes through Color.parseColor, so it must be in a format that
     * accepts, such as #RRGGBB. The entry at index 0 is never parsed.
     */
    public ArrayList colors;
    /**
     * This defaults to 0, the no-color cell.
     */
    public int selectedPosition;
    public ColorSelectListener listener;

    public ColorAdapter(Context context, ColorSelectListener listener) {
        colors = CanvasMath.createList();
        this.context = context;
        this.listener = listener;
    }


    @Override
    public final int getItemCount() {
        Log.println(Log.ASSERT, "fbjidscnsdjovn",colors.size() + "");
        return colors.size();
    }


    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

        Log.e("546jtrdg54", "onBindViewHolder: " + position);

        // Position 0 hides the swatch and shows the icon on a white background.
        if (position == 0) {
            colorViewHolder.noImage.setVisibility(View.VISIBLE);
            colorViewHolder.colorCard.setVisibility(View.GONE);


            colorViewHolder.bgCard2.setBackgroundColor(Color.parseColor("#FFFFFF"));

        } else {
            colorViewHolder.noImage.setVisibility(View.GONE);
            colorViewHolder.colorCard.setVisibility(View.VISIBLE);

            colorViewHolder.colorCard.setCardBackgroundColor(Color.parseColor((String) colors.get(position )));


            colorViewHolder.bgCard2.setBackgroundColor(ThemeColors.Resolver.resolve(context, R.color.white_blur));

        }

        // While the selection is 0, this block keeps the backgrounds set above. Otherwise the
        // selected cell gets mainColor and every other cell gets white_blur, including cell 0,
        // whose white is overridden.
        if (selectedPosition == position) {
            if (selectedPosition != 0)
                colorViewHolder.bgCard2.setBackgroundColor(ThemeColors.Resolver.resolve(context, R.color.mainColor));
        } else {
            if (selectedPosition != 0)
                colorViewHolder.bgCard2.setBackgroundColor(ThemeColors.Resolver.resolve(context, R.color.white_blur));
        }

        // A new listener is attached on every bind, holding this adapter and the holder.
        colorViewHolder.bgCard.setOnClickListener(new ActionClickListener(12, this, colorViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false);
        ColorViewHolder colorViewHolder = new ColorViewHolder(v);
        // Views are looked up once here and kept on the holder, so binding does not search the
        // hierarchy.
        colorViewHolder.colorCard = v.findViewById(R.id.color);
        colorViewHolder.bgCard = v.findViewById(R.id.bgCard);
        colorViewHolder.bgCard2 = v.findViewById(R.id.bgCard2);
        colorViewHolder.noImage = v.findViewById(R.id.noImage);
        return colorViewHolder;
    }

    /**
     * colors, context and listener stay null here and must be set before the adapter is used,
     * since getItemCount reads colors.size().
     */
    public ColorAdapter() {}

    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        public CardView colorCard;
        public CardView bgCard;
        public LinearLayout bgCard2;
        public ImageView noImage ;

        public ColorViewHolder(View v) {
            super(v);
        }
    }
}
