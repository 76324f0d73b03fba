/*
 * Connects TextColorFragment's ColorPaletteView to the selected layer's glow colour. Each change
 * becomes a hex string in glowModel.color, followed by a canvas redraw. onPickerTouched and
 * onBackPressed both hide loutColorPaletteView and show layoutControl again.
 */
package app.editor.text;

import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.dialogs.ViewUtils;

import com.norriza.art.views.ColorPaletteView;

public final class TextColorPaletteListener implements ColorPaletteView.ColorPaletteListener {
    public final TextColorFragment fragment;

    public TextColorPaletteListener(TextColorFragment textColorFragment) {
        this.fragment = textColorFragment;
    }

    @Override
    public final void onColorChanged(int color) {
        TextColorFragment fragment = this.fragment;
        // ANDing with 0x00FFFFFF drops the alpha byte, so -16777216 (opaque black, 0xFF000000) is
        // stored as "#000000". selectedItem is used without a null check, so a layer must be set
        // before the palette reports a colour.
        fragment.selectedItem.glowModel.color = String.format("#%06X", Integer.valueOf(color & ViewCompat.MEASURED_SIZE_MASK));
        fragment.activity.templateFragment.binding.canvasView.invalidate();
    }

    @Override
    public final void onPickerTouched() {
        TextColorFragment fragment = this.fragment;
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hidePanel(fragment.activity, fragment.colorPanelBinding.loutColorPaletteView, true);
        ViewUtils.showPanel(fragment.activity, (LinearLayout) fragment.colorPanelBinding.layoutControl, true);
    }

    @Override
    public final void onBackPressed() {
        TextColorFragment fragment = this.fragment;
        ViewUtils.hidePanel(fragment.activity, fragment.colorPanelBinding.loutColorPaletteView, true);
        ViewUtils.showPanel(fragment.activity, (LinearLayout) fragment.colorPanelBinding.layoutControl, true);
    }
}
