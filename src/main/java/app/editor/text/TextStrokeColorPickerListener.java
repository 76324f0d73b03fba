/*
 * Handles the stroke panel's swatch grid: a tapped colour is stored in the layer's stroke model,
 * shown on the panel's colour card and drawn. The grid's dismiss callback hides layoutControl and
 * shows the free palette.
 */
package app.editor.text;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

public final class TextStrokeColorPickerListener implements ColorAdapter.ColorSelectionListener {
    public final TextStrokeFragment fragment;

    public TextStrokeColorPickerListener(TextStrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        ViewUtils.hideView(this.fragment.activity, (LinearLayout) this.fragment.strokeBinding.layoutControl, true);
        ViewUtils.showView(this.fragment.activity, this.fragment.strokeBinding.loutColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String str) {
        // Nothing changes while no layer is bound. The string is stored before Color.parseColor
        // reads it, so a string that parseColor rejects is already in the model when the exception
        // leaves this method, and the card keeps its old colour.
        if (this.fragment.textItem != null) {
            this.fragment.textItem.strokeModel.color = str;
            TextStrokeFragment textStrokeFragment = this.fragment;
            ((CardView) textStrokeFragment.strokeLayoutBinding.textGlowColorCard).setCardBackgroundColor(Color.parseColor(str));
            // Redraws so the stroke shows the stored colour.
            this.fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
