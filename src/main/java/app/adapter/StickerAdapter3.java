/*
 * Fills a staggered grid with sticker tiles from a list of DesignElement. A null entry becomes an
 * ad-sized slot, and when showFooter is set, the last entry is drawn as a full-width loading or
 * error footer instead of a tile. Pages are appended through addStickers, and showError redraws
 * the last row to switch the footer between its progress bar and its error message. Tile, retry
 * and error-area taps go to click handlers built on each bind with this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

import app.access.ImageLoader;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.listeners.StickerListener;
import app.model.DesignElement;

public final class StickerAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * showError and errorMessage are read only when the footer row is bound. showError is unboxed
   * there, so it must not be null.
   */
  public Boolean showError = Boolean.FALSE;
  public Boolean showFooter = Boolean.FALSE;
  public String errorMessage = "";

  public final ArrayList<DesignElement> stickers;
  public final Activity activity;
  public final StickerListener callback;

  public StickerAdapter3(Activity activity, ArrayList arrayList, StickerListener stickerListListener) {
    this.activity = activity;
    this.stickers = arrayList;
    this.callback = stickerListListener;
  }

  @Override
  public final int getItemCount() {
    return this.stickers.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // Position 0 is always a tile, so a one-item list never shows a footer, even with showFooter
    // set.
    if (position == 0) {
      return 0;
    }
    // The footer takes the list's last slot, so that entry is fetched on bind but not drawn as a
    // sticker.
    if (position == this.stickers.size() - 1 && this.showFooter.booleanValue()) {
      return 1;
    }
    return 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ArrayList<DesignElement> arrayList = this.stickers;
    DesignElement sticker = arrayList.get(position);
    int itemViewType = getItemViewType(position);
    View view = holder.itemView;
    if (itemViewType == 0) {
      StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.setFullSpan(false);
      }
      StickerHolder holder2 = (StickerHolder) holder;
      View view2 = holder2.adLayout;
      View contentLayout = holder2.contentLayout;
      AspectRatioRelativeLayout rootLayout = holder2.root;
      if (sticker == null) {
        // A null entry becomes an ad slot at 0.5625, the 9:16 ratio, with the sticker content
        // hidden (8 is GONE, 0 is VISIBLE).
        rootLayout.setAspectRatio(0.5625f);
        contentLayout.setVisibility(8);
        view2.setVisibility(0);
        return;
      }

      contentLayout.setVisibility(0);
      view2.setVisibility(8);
      // An entry without an image path is handed to BindRemoval, together with the list and the
      // view, instead of being drawn.
      if (sticker.imagePath == null) {
        BindRemoval.removeAfterBind(this, arrayList, sticker, view);
      } else {
        rootLayout.setAspectRatio(1.0f);
        View loutImageView = holder2.card;
        loutImageView.setVisibility(0);
        holder2.allBadge.setVisibility(8);
        // italic drives the latest badge and bold the premium badge. Both are set either way,
        // since holders are recycled.
        if (sticker.italic) {
          holder2.latestBadge.setVisibility(0);
        } else {
          holder2.latestBadge.setVisibility(8);
        }
        if (sticker.bold) {
          holder2.premiumBadge.setVisibility(0);
        } else {
          holder2.premiumBadge.setVisibility(8);
        }
        ImageView imageView = holder2.image;
        imageView.setPadding(20, 20, 20, 20);
        loutImageView.setOnClickListener(new StickerClickListener(this, holder2, holder, 1));
        bindStickerImage(holder2);
        return;
      }
      return;

    }
    // Only the footer type reaches here, and it spans every column of the grid.
    StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
    if (layoutParams2 != null) {
      layoutParams2.setFullSpan(true);
    }
    LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
    Boolean bool = this.showError;
    View view4 = loadingViewHolder.progressBar;
    View view3 = loadingViewHolder.errorLayout;
    if (bool) {
      view3.setVisibility(View.VISIBLE);
      view4.setVisibility(View.GONE);
      String message = this.errorMessage;
      TextView textView = loadingViewHolder.errorMessage;
      // A null message falls back to the unknown-error string; an empty one is shown as is.
      if (message == null) {
        message = this.activity.getString(R.string.error_msg_unknown);
      }
      textView.setText(message);
    } else {
      view3.setVisibility(View.GONE);
      view4.setVisibility(View.VISIBLE);
    }
    loadingViewHolder.retryButton.setOnClickListener(new ClickDispatcher(this, 27));
    view3.setOnClickListener(new ActivityClickListener(this, 24));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    if (viewType == 0) {
      View inflate = LayoutInflater.from(this.activity).inflate(R.layout.sticker_rv, viewGroup, false);
      // Span is also set at creation, so the first layout uses the right width before any bind
      // runs.
      StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
      if (layoutParams != null) {
        layoutParams.setFullSpan(false);
      }
      return new StickerHolder(inflate);
    }

    View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.item_loading, viewGroup, false);
    StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) inflate2.getLayoutParams();
    if (layoutParams2 != null) {
      layoutParams2.setFullSpan(true);
    }
    return new LoadingViewHolder(inflate2);
  }

  public final void bindStickerImage(StickerHolder holder) {
    // Reads the entry at the holder's current adapter position. The image is loaded from the
    // string formed by text followed by fontName, with the loader view as the preloader.
    DesignElement sticker = this.stickers.get(holder.getAdapterPosition());
    ImageView image = holder.image;
    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    ImageLoader.loadImageWithPreloader(image, holder.loader, sticker.text + sticker.fontName);
  }

  /**
   * Appends one page of results and announces only the new rows.
   */
  public final void addStickers(ArrayList<DesignElement> list) {
    int start = this.stickers.size();
    this.stickers.addAll(list);
    notifyItemRangeInserted(start, list.size());
  }

  public final void showError(String str, Boolean bool) {
    this.showError = bool;
    this.errorMessage = str;
    // The last row is the footer slot, so only it is redrawn. With an empty list this index is -1.
    notifyItemChanged(this.stickers.size() - 1);
  }

  public static final class StickerHolder extends RecyclerView.ViewHolder {
    public final AspectRatioRelativeLayout root;
    public final CardView card;
    public final ImageView image;
    public final ImageView loader;
    public final ImageView latestBadge;
    public final ImageView premiumBadge;
    public final ImageView allBadge;
    public final RelativeLayout contentLayout;
    public final RelativeLayout adLayout;

    public StickerHolder(View view) {
      super(view);
      this.root = view.findViewById(R.id.rootLayout);
      this.card = view.findViewById(R.id.loutImageView);
      this.image = view.findViewById(R.id.imageView);
      this.loader = view.findViewById(R.id.loaderView);
      this.latestBadge = view.findViewById(R.id.ivLatest);
      this.premiumBadge = view.findViewById(R.id.ivPremium);
      this.allBadge = view.findViewById(R.id.ic_all);
      this.contentLayout = view.findViewById(R.id.contentLy);
      this.adLayout = view.findViewById(R.id.adLy);
    }
  }


    /** notifyItemRemoved under the name the list callbacks use. */
    public final void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    /** notifyItemInserted under the name the list callbacks use. */
    public final void notifyInserted(int position) {
        notifyItemInserted(position);
    }
}
