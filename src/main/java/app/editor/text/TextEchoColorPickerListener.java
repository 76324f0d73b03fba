/*
 * Handles the echo panel's swatch grid: a tapped colour sets the layer's echo colour and the
 * colour card, and the grid's dismiss callback hides layoutControl and shows the free palette in
 * its place.
 */
package app.editor.text;

import android.graphics.Color;
import android.widget.LinearLayout;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

public final class TextEchoColorPickerListener implements ColorAdapter.ColorSelectionListener {
    public final TextEchoFragment fragment;

    public TextEchoColorPickerListener(TextEchoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        ViewUtils.hideView(this.fragment.activity, (LinearLayout) this.fragment.echoBinding.layoutControl, true);
        ViewUtils.showView(this.fragment.activity, this.fragment.echoBinding.loutColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String str) {
        // Nothing changes while no layer is bound. parseColor runs before any state is written, so
        // a string it rejects throws IllegalArgumentException and leaves both the model and the
        // card untouched.
        if (this.fragment.textItem != null) {
            int parseColor = Color.parseColor(str);
            this.fragment.textItem.echoModel.label = str;
            this.fragment.echoLayoutBinding.colorCard.setCardBackgroundColor(parseColor);
            this.fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
