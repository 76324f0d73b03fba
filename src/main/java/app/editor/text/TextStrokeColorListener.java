/*
 * Receives colours from the stroke panel's free palette, stores each one as an opaque hex string
 * in the text layer's stroke model, and redraws. Back and close hide the palette and show
 * layoutControl again.
 */
package app.editor.text;

import android.widget.LinearLayout;

import com.norriza.art.views.ColorPaletteView;

import app.dialogs.ViewUtils;

public final class TextStrokeColorListener implements ColorPaletteView.ColorPaletteListener {
    public final TextStrokeFragment fragment;

    public TextStrokeColorListener(TextStrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorChanged(int i) {
        // Example: a picked 0xCC112233 is masked to 0x112233 and stored as "#112233". textItem
        // must already be set, since it is read here without a check.
        this.fragment.textItem.strokeModel.color = String.format("#%06X", new Object[]{Integer.valueOf(i & 16777215)});
        // Redraws the canvas so the stroke uses the new colour at once.
        this.fragment.activity.templateFragment.binding.canvasView.invalidate();
    }

    @Override
    public final void onBackPressed() {
        ViewUtils.hideView(this.fragment.activity, this.fragment.strokeBinding.loutColorPaletteView, true);
        ViewUtils.showView(this.fragment.activity, (LinearLayout) this.fragment.strokeBinding.layoutControl, true);
    }

    @Override
    public final void onPickerTouched() {
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hideView(this.fragment.activity, this.fragment.strokeBinding.loutColorPaletteView, true);
        ViewUtils.showView(this.fragment.activity, (LinearLayout) this.fragment.strokeBinding.layoutControl, true);
    }
}
