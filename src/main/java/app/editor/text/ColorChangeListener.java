package app.editor.text;

import androidx.core.view.ViewCompat;

import app.dialogs.ViewUtils;

import com.norriza.art.views.ColorPaletteView;

/**
 * Palette callbacks for the background colour of the text layer in TextBgFragment.
 */
public final class ColorChangeListener implements ColorPaletteView.ColorPaletteListener {
    public final TextBgFragment fragment;

    public ColorChangeListener(TextBgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorChanged(int color) {
        TextBgFragment fragment = this.fragment;
        // Nothing changes while no text layer is selected.
        if (fragment.textBackground != null) {
            // The model keeps RGB only; the card shows the full value with its alpha.
            fragment.textBackground.textBgModel.color = String.format("#%06X", Integer.valueOf(ViewCompat.MEASURED_SIZE_MASK & color));
            fragment.binding.textBgColorCard.setCardBackgroundColor(color);
            fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }

    @Override
    public final void onPickerTouched() {
        TextBgFragment fragment = this.fragment;
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hidePanel(fragment.activity, fragment.colorControl.loutColorPaletteView, true);
        ViewUtils.showPanel(fragment.activity, fragment.colorControl.layoutControl, true);
    }

    @Override
    public final void onBackPressed() {
        TextBgFragment fragment = this.fragment;
        // Returns from the palette to the colour list.
        ViewUtils.hidePanel(fragment.activity, fragment.colorControl.loutColorPaletteView, true);
        ViewUtils.showPanel(fragment.activity, fragment.colorControl.layoutControl, true);
    }
}
