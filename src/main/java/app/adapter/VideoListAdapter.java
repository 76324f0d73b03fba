/*
 * Shows video templates in a staggered grid, each tile sized to the template's own aspect ratio,
 * with its thumbnail, its name and a price chosen by the stored currency. Taps go to a click
 * handler built on each bind with this adapter and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import java.util.ArrayList;

import app.access.AppPrefs;
import app.access.ImageLoader;
import app.payment.PaymentInfo;
import app.template.model.Template;
import app.video.VideoListListener;

public final class VideoListAdapter extends RecyclerView.Adapter {
  public final Activity activity;
  public final ArrayList<Template> videos;
  /**
   * Read only for getCurrency when a price is bound.
   */
  public final AppPrefs categoryStore;
  public final VideoListener listener;

  public VideoListAdapter(FixedTempListActivity activity, AppPrefs appPrefs, ArrayList arrayList, VideoListener videoListListener) {
    this.activity = activity;
    this.categoryStore = appPrefs;
    this.videos = arrayList;
    this.listener = videoListListener;
  }

  @Override
  public final int getItemCount() {
    return this.videos.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    VideoHolder videoHolder = (VideoHolder) viewHolder;
    Template videoItem = this.videos.get(position);

    View view = videoHolder.itemView;
    view.setClipToOutline(false);

    AspectRatioRelativeLayout root = videoHolder.root;
    root.setResizeMode(1);
    // The ratio is width over height in float, so 1080 by 1920 gives 0.5625. A zero height gives
    // Infinity or NaN rather than an exception.
    root.setAspectRatio(((float) videoItem.width) / videoItem.height);

    String videoThumb = videoItem.videoThumb;
    ImageView image = videoHolder.image;
    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    // The image fits inside the tile with no padding, and the loader view stands in while it
    // loads.
    image.setPadding(0, 0, 0, 0);
    ImageLoader.loadImageFitWithPreloader(image, videoHolder.loader, videoThumb);

    videoHolder.nameText.setText(videoItem.videoName);
    // The currency is dereferenced, so getCurrency() and payment must not be null. The "INR" match
    // ignores case, and any other currency shows globalPrice.
    String currency = this.categoryStore.getCurrency();
    TextView priceText = videoHolder.priceText;
    PaymentInfo payment = videoItem.payment;

    if (currency.equalsIgnoreCase("INR")) {
      priceText.setText(payment.inrPrice);
    } else {
      priceText.setText(payment.globalPrice);
    }

    view.setOnClickListener(new ActionClickListener4(5, this, videoHolder));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View inflate = LayoutInflater.from(this.activity).inflate(R.layout.videos_rv, viewGroup, false);
    // Each tile takes a single column of the staggered grid, never the full width.
    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) inflate.getLayoutParams();
    if (layoutParams != null) {
      layoutParams.setFullSpan(false);
    }
    return new VideoHolder(inflate);
  }

  public static final class VideoHolder extends RecyclerView.ViewHolder {
    public final AspectRatioRelativeLayout root;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final ImageView image;
    public final ImageView loader;

    public VideoHolder(View view) {
      super(view);
      this.root = view.findViewById(R.id.rootLayout);
      this.nameText = view.findViewById(R.id.tvVideoName);
      this.priceText = view.findViewById(R.id.tvPrice);
      this.image = view.findViewById(R.id.imageView);
      this.loader = view.findViewById(R.id.loaderView);
    }
  }

  public interface VideoListener {}
}
