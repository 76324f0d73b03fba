/*
 * Feeds the horizontal shape picker: each SplashItem pairs a mask-and-frame bitmap set with the
 * drawable shown in its row, and only the row at selectedIndex is outlined in the theme's main
 * color. The creator sets items, context, listener and borderWidth directly before attaching the
 * adapter. Each view holder wires its row click to a listener built from the holder itself.
 */
package app.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ActionClickListener;

import com.norriza.art.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.theme.ThemeColors;

import app.model.MaskFramePair;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class SplashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Border width in pixels, set by the fragment from 3 dp and applied to every row, including
    * unselected rows whose border color is 0.
    */
   public int borderWidth;
   public Context context;
   public ArrayList<SplashAdapter.SplashItem> items;
   public SplashAdapter.ItemListener listener;
   /**
    * Starts at 0, so the first item is outlined at first; a new value shows only on rows that are
    * rebound afterwards.
    */
   public int selectedIndex = 0;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder returns nothing but SplashViewHolder.
      SplashAdapter.SplashViewHolder viewHolder = (SplashAdapter.SplashViewHolder)holder;
      RoundedImageView imageView = viewHolder.imageView;
      viewHolder.imageView.setImageResource(((SplashAdapter.SplashItem)this.items.get(position)).iconRes);
      int selected = this.selectedIndex;
      int width = this.borderWidth;
      int borderColor;
      // Only the selected item gets a colored border
      if (selected == position) {
         borderColor = ThemeColors.ColorResolver.resolve(this.context, R.color.mainColor);
      } else {
         borderColor = 0;
      }

      imageView.setBorderColor(borderColor);
      imageView.setBorderWidth(width);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new SplashAdapter.SplashViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_view, parent, false));
   }

   public interface ItemListener {
   }

   public final class SplashItem {
      public final MaskFramePair bitmaps;
      public final int iconRes;

      public SplashItem(MaskFramePair bitmaps, int iconRes) {
         this.bitmaps = bitmaps;
         this.iconRes = iconRes;
      }
   }

   public final class SplashViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public final RoundedImageView imageView;

      public SplashViewHolder(View itemView) {
         super(itemView);
         this.imageView = (RoundedImageView)itemView.findViewById(R.id.splash);
         ActionClickListener listener = new ActionClickListener(this, 8);
         itemView.setOnClickListener(listener);
      }

      /** The adapter this holder belongs to, for the click listener. */
      public final SplashAdapter adapter = SplashAdapter.this;
   }
}
