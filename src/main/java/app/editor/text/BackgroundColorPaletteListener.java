/*
 * Handles palette callbacks for ElementStyleListener. A colour from the palette is stored as a
 * six-digit hex string in the selected layer's spliceModel and shown on the colour card, and then
 * the canvas is redrawn. The other two callbacks move the user from the palette panel back to the
 * layoutControl panel.
 */
package app.editor.text;

import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.dialogs.ViewUtils;

import com.norriza.art.views.ColorPaletteView;

/**
 * Palette callbacks for the splice colour of the layer selected in ElementStyleListener.
 */
public final class BackgroundColorPaletteListener implements ColorPaletteView.ColorPaletteListener {
    public final ElementStyleListener listener;

    public BackgroundColorPaletteListener(ElementStyleListener styleListener) {
        this.listener = styleListener;
    }

    @Override
    public final void onColorChanged(int i) {
        ElementStyleListener styleListener = this.listener;
        // MEASURED_SIZE_MASK (0x00FFFFFF) removes the alpha byte, and %06X always writes six
        // upper-case digits, so 0xFF3366CC is stored as "#3366CC". The card on the next line still
        // gets the full int, alpha included.
        styleListener.selectedItem.spliceModel.color = String.format("#%06X", Integer.valueOf(ViewCompat.MEASURED_SIZE_MASK & i));
        styleListener.styleBinding.colorCard.setCardBackgroundColor(i);
        // The canvas is invalidated so that it redraws with the new colour.
        styleListener.activity.templateFragment.binding.canvasView.invalidate();
    }

    @Override
    public final void onPickerTouched() {
        ElementStyleListener styleListener = this.listener;
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hidePanel(styleListener.activity, styleListener.colorPanelBinding.loutColorPaletteView, true);
        ViewUtils.showPanel(styleListener.activity, (LinearLayout) styleListener.colorPanelBinding.layoutControl, true);
    }

    @Override
    public final void onBackPressed() {
        ElementStyleListener styleListener = this.listener;
        ViewUtils.hidePanel(styleListener.activity, styleListener.colorPanelBinding.loutColorPaletteView, true);
        ViewUtils.showPanel(styleListener.activity, (LinearLayout) styleListener.colorPanelBinding.layoutControl, true);
    }
}
