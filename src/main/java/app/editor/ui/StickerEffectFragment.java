package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapter.FilterAdapter;
import app.binding.EditorState;
import app.crop.LayerElement;
import app.dialogs.ViewUtils;
import app.editor.model.ElementLayer;
import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import mask.MaskUtils;

/**
 * Effect panel of the sticker toolbar: a row of effects (FilterAdapter) for the selected sticker.
 * Close returns to the tool row. The sticker panel sets layer on every selection and moves the
 * adapter's highlight to the layer's filter.type.
 */
public class StickerEffectFragment extends Fragment {
    public EditPosterActivity activity;
    public EditorState state;
    public LayerElement layer;
    public FilterAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.layout_sticker_effect, (ViewGroup) null, false);
        int id = R.id.loutStickerEffectClose;
        ImageView close = (ImageView) ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.rvStickerEffect;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                this.activity = (EditPosterActivity) requireActivity();
                this.state = this.activity.binding.layoutStickerController;
                close.setOnClickListener(v -> {
                    ViewUtils.hide(activity, state.effectContainer, true);
                    ViewUtils.show(activity, state.panelScroll, true);
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                // The adapter's click handler (ActionClickListener2 kind 3) routes a picked effect
                // through its listener; applyEffect below is what it must reach for this panel.
                this.adapter = new FilterAdapter(activity, new bridge.CallbackRelay(this));
                if (layer != null) {
                    this.adapter.selectedIndex = layer.getLayer().filter.type;
                }
                recyclerView.setAdapter(this.adapter);
                return view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Gives the selected sticker the effect at index (MaskUtils.MASKS order): the user photo if it
     * has one, else the template picture, is redrawn with the effect and the index is kept in
     * filter.type so a rebuilt page applies it again.
     */
    public final void applyEffect(int index) {
        LayerElement sticker = layer;
        if (sticker == null) {
            return;
        }
        ElementLayer element = sticker.getLayer();
        Bitmap source = element.originalBitmap != null ? element.originalBitmap : element.bitmap;
        if (source == null) {
            return;
        }
        element.filter.type = index;
        Bitmap filtered = MaskUtils.applyMask(true, MaskUtils.MASKS[index], source, activity);
        sticker.setDrawable(new BitmapDrawable(activity.getResources(), filtered));
        activity.templateFragment.binding.canvasView.invalidate();
    }
}
