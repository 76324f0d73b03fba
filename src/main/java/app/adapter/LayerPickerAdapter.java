/*
 * Lists the ElementLayer entries of a design as square thumbnails with a title. Binding hides rows
 * whose isUrl is 1. For isUrl 0 it sets a 1:1 ratio, the title and a ClickHandler action 2
 * listener, then loads a thumbnail. updateLayerSize writes a chosen image back into a layer,
 * recomputes its height and rebinds that row. The host must be a LayerCallbackDispatcher, because
 * ClickHandler casts it back to reach the fragment.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import app.access.DimenUtils;
import app.access.ImageLoader;
import app.dispatch.LayerCallbackDispatcher;
import app.editor.model.ElementLayer;
import app.model.DesignElement;

import java.util.ArrayList;

public final class LayerPickerAdapter extends RecyclerView.Adapter<LayerPickerAdapter.LayerHolder> {
    public final BaseActivity activity;
    public final ArrayList<ElementLayer> layers;
    public final LayerAdapterHost host;

    public interface LayerAdapterHost {

    }

    public static final class LayerHolder extends RecyclerView.ViewHolder {
        public final AspectRatioRelativeLayout ratioLayout;
        public final ImageView imageView;
        public final ImageView loaderView;
        public final AppCompatTextView titleView;

        public LayerHolder(View itemView) {
            super(itemView);
            this.ratioLayout = (AspectRatioRelativeLayout) itemView.findViewById(R.id.rootLayout);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            this.loaderView = (ImageView) itemView.findViewById(R.id.loaderView);
            this.titleView = (AppCompatTextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    public LayerPickerAdapter(BaseActivity activity, ArrayList<ElementLayer> arrayList, LayerCallbackDispatcher host) {
        this.activity = activity;
        this.layers = arrayList;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.layers.size();
    }

    @Override
    public final void onBindViewHolder(LayerHolder layerHolder, int i) {
        ElementLayer layer = this.layers.get(i);
        // An isUrl of 1 collapses the row but keeps its position in the list; only isUrl 0 gets
        // the title, listener and thumbnail below.
        layerHolder.itemView.setVisibility((layer.isUrl == 1) ? View.GONE : View.VISIBLE);
        if (layer.isUrl == 0) {
            AspectRatioRelativeLayout ratioLayout = layerHolder.ratioLayout;
            ratioLayout.setResizeMode(1);
            ratioLayout.setAspectRatio(1.0f);
            String title = layer.editableTitle;

            layerHolder.titleView.setText(title);
            layerHolder.itemView.setOnClickListener(new ClickHandler(2, this, layerHolder));

            this.loadThumbnail(layerHolder);
        }
    }

    @Override
    public final LayerHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new LayerHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_image_dialog, parent, false));
    }

    /**
     * Uses the holder's adapter position rather than a bind argument, so ClickHandler can call it
     * to retry a failed load. The scale type and 10 dp padding are reset on every call. userPath
     * is used when it is set; otherwise the image comes from the helper's base URL followed by
     * layer.image.
     */
    public final void loadThumbnail(LayerHolder layerHolder) {
        int d = layerHolder.getAdapterPosition();
        ElementLayer layer = this.layers.get(d);
        layerHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int px = DimenUtils.dpToPx(10);
        layerHolder.imageView.setPadding(px, px, px, px);
        if (layer.userPath != null) {
            ImageLoader.loadImageFitWithPreloader(layerHolder.imageView, layerHolder.loaderView, layer.userPath);
        } else {
            ImageLoader.loadImageFitWithPreloader(layerHolder.imageView, layerHolder.loaderView, this.activity.helper.getBaseUrl() + layer.image);
        }
    }

    /**
     * When z is true, the element's imagePath becomes userPath and image is left as it was. When z
     * is false, image is replaced and userPath is cleared, so loadThumbnail falls back to the base
     * URL. The float cast makes posY / posX a float division: posY 200 and posX 100 give 2.0,
     * which multiplies the width scaled by i2 before normalizing with i3. A posX of 0 yields
     * infinity or NaN.
     */
    public final void updateLayerSize(int i, DesignElement designElement, int i2, int i3, boolean z) {
        ElementLayer layer;
        String path;
        if (z) {
            layer = this.layers.get(i);
            path = designElement.imagePath;
        } else {
            this.layers.get(i).image = designElement.imagePath;
            layer = this.layers.get(i);
            path = null;
        }
        layer.userPath = path;
        this.layers.get(i).height = DimenUtils.normalizeHeight((float) designElement.posY / designElement.posX * DimenUtils.scale(this.layers.get(i).width, i2), i3);
        notifyItemChanged(i);
    }
}
