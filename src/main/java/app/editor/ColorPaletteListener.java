/*
 * Connects the text panel's colour palette to the selected text layer. A colour change rewrites
 * the layer's stored colour, tints the panel preview, redraws the canvas and drops any preset
 * highlight, and it does nothing while no text is selected. The other two callbacks both close the
 * palette and bring back the colour-preset container.
 */
package app.editor;

import android.view.View;

import com.norriza.art.activities.EditPosterActivity;
import app.adapter.ColorAdapter;
import app.binding.EditorPanelBinding2;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import com.norriza.art.app.util.Utils2;
import com.norriza.art.views.ColorPaletteView;

public final class ColorPaletteListener implements ColorPaletteView.ColorPaletteListener {
    public final TextPanelController panel;

    public ColorPaletteListener(TextPanelController panel) {
        this.panel = panel;
    }

    @Override
    public final void onColorChanged(int i) {
        View view;
        TextPanelController textPanelController = this.panel;
        TextLayer textLayer = textPanelController.selectedText;
        if (textLayer != null) {
            // Masking with 0xffffff drops the alpha byte before the "#%06X" pattern is applied, so
            // the stored colour is RGB only: 0x80FF0000 becomes 0xFF0000 here. The preview tint
            // below still gets the full value, alpha included.
            textLayer.getLayer().color = Utils2.format(new Object[]{Integer.valueOf(0xffffff & i)}, 1, "#%06X", "format(format, *args)");
            textPanelController.binding.colorPreview.setColorFilter(i);
            view = textPanelController.canvas;
            // Redraws so the new colour shows on the canvas, and is skipped while no canvas is
            // attached.
            if (view != null) {
                view.invalidate();
            }
            // A freely picked colour clears the preset selection
            ColorAdapter colorAdapter = textPanelController.colorFragment.colorAdapter;
            if (colorAdapter != null && colorAdapter.selectedIndex != -1) {
                colorAdapter.selectColor(null);
            }
        }
    }

    @Override
    public final void onPickerTouched() {
        EditorPanelBinding2 editorPanelBinding2;
        EditPosterActivity editPosterActivity;
        TextPanelController textPanelController = this.panel;
        editPosterActivity = textPanelController.activity;
        editorPanelBinding2 = textPanelController.binding;
        // The palette's close button: returns from the palette to the colour container, as back
        // does.
        ViewUtils.hide(editPosterActivity, editorPanelBinding2.loutFontColorPaletteView, true);
        ViewUtils.show(editPosterActivity, editorPanelBinding2.frameTextColorContainer, true);
    }

    @Override
    public final void onBackPressed() {
        EditorPanelBinding2 editorPanelBinding2;
        EditPosterActivity editPosterActivity;
        TextPanelController textPanelController = this.panel;
        editPosterActivity = textPanelController.activity;
        editorPanelBinding2 = textPanelController.binding;
        ViewUtils.hide(editPosterActivity, editorPanelBinding2.loutFontColorPaletteView, true);
        ViewUtils.show(editPosterActivity, editorPanelBinding2.frameTextColorContainer, true);
    }
}
