/*
 * Lists font previews as image thumbnails and shows a check mark and a light gray background on
 * the selected row. Each bind loads the thumbnail through Glide and shows a gray shimmer
 * placeholder until the image arrives, and again if loading fails. Rows whose data cannot be read
 * get the same placeholder. The shimmer state is also what the row click listener checks to ignore
 * taps while loading. selectedPosition, -1 for none, is shared with FontItemClickListener and
 * selectFont, which both redraw the old row before changing it and the new row after.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.callbacks2.CallbackDispatcher;
import app.dispatch.ResourceUtils;
import app.dispatch.TaskDispatcher;
import app.indexed.IndexedList;
import app.model.MediaInfo;

public final class FontListAdapter extends RecyclerView.Adapter {

  /**
   * Font entries in display order. Their registeredKeys map a font name to its position and are
   * read by selectFont.
   */
  public IndexedList<MediaInfo> fonts;
  public final Activity activity;
  public final FontListener listener;
  public int selectedPosition = -1;

  public FontListAdapter(EditPosterActivity editPosterActivity, IndexedList indexedList, CallbackDispatcher callbackDispatcher) {
    this.activity = editPosterActivity;
    this.fonts = indexedList;
    this.listener = callbackDispatcher;
  }

  @Override
  public final int getItemCount() {
    // placeholder rows while the font list is empty
    return this.fonts.size() == 0 ? 5 : this.fonts.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FontHolder holder2 = (FontHolder) holder;
    try {
      MediaInfo mediaInfo = this.fonts.get(position);
      int selected = this.selectedPosition;
      ImageView imageView = holder2.check;
      View view = holder2.itemView;
      // Other rows get INVISIBLE (4) rather than GONE for the check, so the row keeps its layout
      // size.
      if (selected == position) {
        imageView.setVisibility(0);
        view.setBackgroundColor(Color.parseColor("#D5D5D5"));
      } else {
        imageView.setVisibility(4);
        view.setBackgroundColor(0);
      }
      loadThumbnail(holder2, mediaInfo.value);
      view.setOnClickListener(new FontItemClickListener(this, position, holder2));
    } catch (Exception e) {
      e.printStackTrace();
      Activity activity = this.activity;
      Resources resources = activity.getResources();
      int gray = ResourceUtils.Compat.getColor(resources, R.color.gray, null);
      CardView cardView = holder2.firstCard;
      cardView.setCardBackgroundColor(gray);
      int gray2 = ResourceUtils.Compat.getColor(activity.getResources(), R.color.gray, null);
      CardView cardView2 = holder2.secondCard;
      cardView2.setCardBackgroundColor(gray2);
      ShimmerFrameLayout shimmerFrameLayout = holder2.shimmer;
      shimmerFrameLayout.startShimmer();
      shimmerFrameLayout.showShimmer(true);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new FontHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_font, viewGroup, false));
  }

  public final void loadThumbnail(final FontHolder holder, String url) {
    Activity activity = this.activity;
    // thumbnail(0.01f) first shows a copy at one percent of full size while the full image loads.
    // Both callbacks return false, so Glide still puts the result into the target itself.
    RequestBuilder<Drawable> request = Glide.with(activity).load(url).thumbnail(0.01f).centerInside().addListener(new RequestListener<Drawable>() {
      @Override
      public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = obj;
        holder.firstCard.setCardBackgroundColor(0);
        holder.secondCard.setCardBackgroundColor(0);

        ShimmerFrameLayout shimmerFrameLayout = holder.shimmer;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.hideShimmer();
        return false;
      }

      @Override
      public final boolean onLoadFailed(GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load switches the row back to the gray shimmer, so the row click listener keeps
        // ignoring taps on it.
        holder.firstCard.setCardBackgroundColor(ResourceUtils.Compat.getColor(FontListAdapter.this.activity.getResources(), R.color.gray, null));
        holder.secondCard.setCardBackgroundColor(ResourceUtils.Compat.getColor(FontListAdapter.this.activity.getResources(), R.color.gray, null));
        ShimmerFrameLayout shimmerFrameLayout = holder.shimmer;
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.showShimmer(true);
        return false;
      }
    });
    request.into(holder.thumb);
    // A null drawable right after into() means nothing is shown yet, so the placeholder runs until
    // onResourceReady clears it. If an image is already in place, this step is skipped.
    if (holder.thumb.getDrawable() == null) {
      Resources resources = activity.getResources();
      int gray = ResourceUtils.Compat.getColor(resources, R.color.gray, null);
      CardView cardView = holder.firstCard;
      cardView.setCardBackgroundColor(gray);
      int gray2 = ResourceUtils.Compat.getColor(activity.getResources(), R.color.gray, null);
      CardView cardView2 = holder.secondCard;
      cardView2.setCardBackgroundColor(gray2);
      ShimmerFrameLayout shimmerFrameLayout = holder.shimmer;
      shimmerFrameLayout.startShimmer();
      shimmerFrameLayout.showShimmer(true);
    }
  }

  public final void selectFont(String str, RecyclerView recyclerView) {
    try {
      // If this lookup fails, the exception is caught below before selectedPosition changes, so
      // the selection stays as it was.
      int intValue = ((Integer) this.fonts.registeredKeys.get(str)).intValue();
      notifyItemChanged(this.selectedPosition);
      this.selectedPosition = intValue;
      notifyItemChanged(intValue);
      // Posting runs the task on the list's message queue after this call returns, with this
      // adapter and the list.
      recyclerView.post(new TaskDispatcher(14, this, recyclerView));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface FontListener {}

  public static final class FontHolder extends RecyclerView.ViewHolder {
    public final ShimmerFrameLayout shimmer;
    public final ImageView thumb;
    public final ImageView check;
    public final CardView firstCard;
    public final CardView secondCard;

    public FontHolder(View view) {
      super(view);
      this.shimmer = view.findViewById(R.id.shimmerLayout);
      this.thumb = view.findViewById(R.id.ic_thumb);
      this.check = view.findViewById(R.id.iv_check);
      this.firstCard = view.findViewById(R.id.cv_first);
      this.secondCard = view.findViewById(R.id.cv_second);
    }
  }
}
