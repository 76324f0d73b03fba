/*
 * Receives picks from TextColorFragment's colour grid. A chosen colour string is written to the
 * selected layer's glowModel.color and onto the glow colour card, and then the canvas redraws.
 * onDismiss swaps from layoutControl to loutColorPaletteView.
 */
package app.editor.text;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

public final class TextColorAdapterListener implements ColorAdapter.ColorSelectionListener {
    public final TextColorFragment fragment;

    public TextColorAdapterListener(TextColorFragment textColorFragment) {
        this.fragment = textColorFragment;
    }

    @Override
    public final void onDismiss() {
        TextColorFragment fragment = this.fragment;
        ViewUtils.hidePanel(fragment.activity, (LinearLayout) fragment.colorPanelBinding.layoutControl, true);
        ViewUtils.showPanel(fragment.activity, fragment.colorPanelBinding.loutColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String str) {
        TextColorFragment fragment = this.fragment;
        if (fragment.selectedItem != null) {
            fragment.selectedItem.glowModel.color = str;
            ((CardView) fragment.viewBinding.textGlowColorCard).setCardBackgroundColor(Color.parseColor(str));
            fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
