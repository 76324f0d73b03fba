/*
 * RecyclerView adapter listing magic brush groups held in one static list. buildGroups fills that
 * list once with ten MagicBrushTool entries, each pairing an icon drawable with a list of drawable
 * ids. Binding shows each group's icon and colors its circular border with mainColor for
 * selectedIndex and unselected_color for the rest. Clicks are wired once per holder through an
 * ActionClickListener carrying code 8.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import app.editor.brush.MagicBrushTool;
import app.dialogs2.ActionClickListener;
import app.theme.ThemeColors;
import android.view.LayoutInflater;

public final class MagicBrushAdapter extends RecyclerView.Adapter {

    /**
     * The list is static, so every adapter instance shares it. Counting and binding read it
     * directly, so it is empty until buildGroups runs.
     */
    public static List<MagicBrushTool> groups = new ArrayList<>();
    /**
     * No constructor here sets this. It must be assigned before the first bind, because binding
     * resolves colors through it.
     */
    public Context context;
    /**
     * This defaults to 0, so the first group starts highlighted.
     */
    public int selectedIndex;
    public MagicBrushCallback callback;

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder ViewHolder = (ViewHolder) holder;

        ViewHolder.brushImage.setImageResource(groups.get(position).iconRes);

        // Only the border color follows the selection. After selectedIndex changes, both the old
        // and the new position must be rebound for the highlight to move.
        ViewHolder.brushImage.setBorderColor(selectedIndex == position ? ThemeColors.Resolver.resolve(context, R.color.mainColor) : ThemeColors.Resolver.resolve(context, R.color.unselected_color));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.magic_brush_item, parent, false));
    }

    public static List<MagicBrushTool> buildGroups(Context context) {
        // Filling only an empty list keeps repeated calls from appending the ten groups again. The
        // first caller's context is the one stored in every MagicBrushTool.
        if (groups == null || groups.isEmpty()) {
            // The order of the adds sets each group's position in the list and therefore in the
            // RecyclerView.
            ArrayList<Integer> catBrush = new ArrayList<>();
            catBrush.add(R.drawable.b4);
            catBrush.add(R.drawable.b5);
            catBrush.add(R.drawable.b6);
            catBrush.add(R.drawable.b7);
            catBrush.add(R.drawable.b8);
            catBrush.add(R.drawable.b9);
            catBrush.add(R.drawable.b10);
            catBrush.add(R.drawable.b11);
            catBrush.add(R.drawable.b12);
            catBrush.add(R.drawable.b13);
            catBrush.add(R.drawable.b14);
            catBrush.add(R.drawable.b15);
            groups.add(new MagicBrushTool(R.drawable.butterfly, catBrush, context));


            ArrayList<Integer> fire = new ArrayList<>();
            fire.add(R.drawable.magic21);
            fire.add(R.drawable.magic22);
            fire.add(R.drawable.magic23);
            fire.add(R.drawable.magic24);
            groups.add(new MagicBrushTool(R.drawable.heart_1, fire, context));


            ArrayList<Integer> fBrush2 = new ArrayList<>();
            // This group lists the same drawable twice, so its two entries show one image.
            fBrush2.add(R.drawable.f1);
            fBrush2.add(R.drawable.f1);
            groups.add(new MagicBrushTool(R.drawable.f1_icon, fBrush2, context));

            ArrayList<Integer> fireBrush1 = new ArrayList<>();
            fireBrush1.add(R.drawable.s1);
            fireBrush1.add(R.drawable.s1);
            groups.add(new MagicBrushTool(R.drawable.s1_icon, fireBrush1, context));

            ArrayList<Integer> starBrush1 = new ArrayList<>();
            starBrush1.add(R.drawable.b1);
            starBrush1.add(R.drawable.b2);
            starBrush1.add(R.drawable.b3);
            groups.add(new MagicBrushTool(R.drawable.b1_icon, starBrush1, context));

            ArrayList<Integer> starBrush2 = new ArrayList<>();
            starBrush2.add(R.drawable.f3);
            starBrush2.add(R.drawable.f7);
            starBrush2.add(R.drawable.f5);
            starBrush2.add(R.drawable.f6);
            groups.add(new MagicBrushTool(R.drawable.f2_icon, starBrush2, context));

            ArrayList<Integer> starBrush3 = new ArrayList<>();
            starBrush3.add(R.drawable.m1);
            starBrush3.add(R.drawable.m2);
            starBrush3.add(R.drawable.m3);
            starBrush3.add(R.drawable.m4);
            groups.add(new MagicBrushTool(R.drawable.bb2_icon, starBrush3, context));

            ArrayList<Integer> catBrush1 = new ArrayList<>();
            catBrush1.add(R.drawable.ss1);
            catBrush1.add(R.drawable.ss2);
            catBrush1.add(R.drawable.ss3);
            catBrush1.add(R.drawable.ss5);
            groups.add(new MagicBrushTool(R.drawable.f3_icon, catBrush1, context));

            ArrayList<Integer> catBrush2 = new ArrayList<>();
            catBrush2.add(R.drawable.s17);
            catBrush2.add(R.drawable.s17);
            groups.add(new MagicBrushTool(R.drawable.smile_icon1, catBrush2, context));

            ArrayList<Integer> catBrush3 = new ArrayList<>();
            catBrush3.add(R.drawable.s21);
            catBrush3.add(R.drawable.s21);
            groups.add(new MagicBrushTool(R.drawable.smile_icon2, catBrush3, context));
        }
        // The shared static list itself is returned, so a caller's edits change what every adapter
        // shows.
        return groups;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_INDEX = 0;
        public final CircularImageView brushImage;

        public ViewHolder(View ItemView) {
            super(ItemView);

            brushImage = ItemView.findViewById(R.id.magicBrush);
            // The listener is attached once per holder rather than on each bind.
            brushImage.setOnClickListener(new ActionClickListener(this, 8));
        }

        /** The adapter this holder belongs to. */
        public final MagicBrushAdapter adapter = MagicBrushAdapter.this;
    }
}
