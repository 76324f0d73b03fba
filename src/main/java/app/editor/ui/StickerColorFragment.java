package app.editor.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.binding.EditorState;
import app.crop.LayerElement;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.dialogs.ViewUtils;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

/**
 * Colour panel of the sticker toolbar: a grid of swatches that tint the selected sticker. The
 * first cell opens the free colour palette, and close returns to the tool row.
 */
public class StickerColorFragment extends Fragment {
    public EditPosterActivity activity;
    public EditorState state;
    public LayerElement layer;
    public ColorAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.layout_sticker_color, (ViewGroup) null, false);
        int id = R.id.loutStickerColorClose;
        ImageView close = (ImageView) ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.rvStickerColor;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                this.activity = (EditPosterActivity) requireActivity();
                this.state = this.activity.binding.layoutStickerController;
                close.setOnClickListener(v -> {
                    ViewUtils.hide(activity, state.colorContainer, true);
                    ViewUtils.show(activity, state.panelScroll, true);
                });
                recyclerView.setLayoutManager(new GridLayoutManager(activity, ColorPalette.getSpanCount(activity)));
                GridSpacingDecoration spacing = new GridSpacingDecoration(ColorPalette.getSpanCount(activity), DimenUtils.dpToPx(10));
                spacing.setSpacing(DimenUtils.dpToPx(10), recyclerView);
                recyclerView.addItemDecoration(spacing);
                this.adapter = new ColorAdapter(activity, new SwatchListener());
                recyclerView.setAdapter(this.adapter);
                return view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Swatch picks tint the sticker; the palette cell swaps this panel for the palette. */
    public final class SwatchListener implements ColorAdapter.ColorSelectionListener {
        @Override
        public final void onColorPicked(String hexColor) {
            LayerElement sticker = layer;
            if (sticker == null) {
                return;
            }
            // Type 0 stickers blend the tint with MULTIPLY, the others with SRC_ATOP.
            sticker.setTint(hexColor, sticker.getLayer().type == 0 ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_ATOP);
            View canvasView = activity.templateFragment.binding.canvasView;
            canvasView.invalidate();
        }

        @Override
        public final void onDismiss() {
            ViewUtils.hide(activity, state.colorContainer, true);
            ViewUtils.show(activity, state.firstPanel, true);
        }
    }
}
