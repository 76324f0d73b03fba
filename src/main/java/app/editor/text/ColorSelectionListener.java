package app.editor.text;

import android.graphics.Color;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

/**
 * Colour-list callbacks for the background colour of the text layer in TextBgFragment.
 */
public final class ColorSelectionListener implements ColorAdapter.ColorSelectionListener {
    public final TextBgFragment fragment;

    public ColorSelectionListener(TextBgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        TextBgFragment fragment = this.fragment;
        // Opens the palette in place of the colour list.
        ViewUtils.hidePanel(fragment.activity, fragment.colorControl.layoutControl, true);
        ViewUtils.showPanel(fragment.activity, fragment.colorControl.loutColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String color) {
        TextBgFragment fragment = this.fragment;
        // With no selected layer, a pick changes nothing.
        if (fragment.textBackground != null) {
            fragment.textBackground.textBgModel.color = color;
            fragment.binding.textBgColorCard.setCardBackgroundColor(Color.parseColor(color));
            fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
