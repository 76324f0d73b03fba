/*
 * Receives choices from TextShadowFragment's colour grid. A picked colour string goes into the
 * selected layer's shadowModel.label and onto the overlay card, and then the canvas redraws.
 * onDismiss hides layoutControl and shows loutColorPaletteView.
 */
package app.editor.text;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

public final class ShadowColorAdapterListener implements ColorAdapter.ColorSelectionListener {
    public final TextShadowFragment fragment;

    public ShadowColorAdapterListener(TextShadowFragment textShadowFragment) {
        this.fragment = textShadowFragment;
    }

    @Override
    public final void onDismiss() {
        TextShadowFragment fragment = this.fragment;
        ViewUtils.hidePanel(fragment.activity, (LinearLayout) fragment.colorPanelBinding.layoutControl, true);
        ViewUtils.showPanel(fragment.activity, fragment.colorPanelBinding.loutColorPaletteView, true);
    }

    /**
     * Does nothing while no layer is selected. For a string Color.parseColor cannot read, it
     * throws IllegalArgumentException after the label has already been written.
     */
    @Override
    public final void onColorPicked(String str) {
        TextShadowFragment fragment = this.fragment;
        if (fragment.selectedItem != null) {
            fragment.selectedItem.shadowModel.label = str;
            ((CardView) fragment.shadowBinding.overlay).setCardBackgroundColor(Color.parseColor(str));
            fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
