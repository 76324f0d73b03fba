/*
 * Connects the ColorPaletteView in TextShadowFragment to the selected layer's shadow colour. Each
 * change is stored as a hex string and the canvas redraws. onPickerTouched and onBackPressed both
 * hide loutColorPaletteView and show layoutControl again.
 */
package app.editor.text;

import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.dialogs.ViewUtils;

import com.norriza.art.views.ColorPaletteView;

public final class ShadowColorPaletteListener implements ColorPaletteView.ColorPaletteListener {
    public final TextShadowFragment fragment;

    public ShadowColorPaletteListener(TextShadowFragment textShadowFragment) {
        this.fragment = textShadowFragment;
    }

    @Override
    public final void onColorChanged(int color) {
        TextShadowFragment fragment = this.fragment;
        // The mask removes alpha, so 0x80FF0000 and 0xFFFF0000 are both stored as "#FF0000".
        // selectedItem is used without a null check, so a layer must be set before the palette
        // reports a colour.
        fragment.selectedItem.shadowModel.label = String.format("#%06X", Integer.valueOf(color & ViewCompat.MEASURED_SIZE_MASK));
        fragment.activity.templateFragment.binding.canvasView.invalidate();
    }

    @Override
    public final void onPickerTouched() {
        TextShadowFragment fragment = this.fragment;
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hidePanel(fragment.activity, fragment.colorPanelBinding.loutColorPaletteView, true);
        ViewUtils.showPanel(fragment.activity, (LinearLayout) fragment.colorPanelBinding.layoutControl, true);
    }

    @Override
    public final void onBackPressed() {
        TextShadowFragment fragment = this.fragment;
        ViewUtils.hidePanel(fragment.activity, fragment.colorPanelBinding.loutColorPaletteView, true);
        ViewUtils.showPanel(fragment.activity, (LinearLayout) fragment.colorPanelBinding.layoutControl, true);
    }
}
