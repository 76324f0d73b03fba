/*
 * Receives events from the echo panel's free colour palette. A picked colour is written into the
 * text layer's echo settings, shown on the colour card and redrawn. Back and close hide the
 * palette and show layoutControl again.
 */
package app.editor.text;

import android.widget.LinearLayout;

import com.norriza.art.views.ColorPaletteView;

import app.dialogs.ViewUtils;

public final class TextEchoColorListener implements ColorPaletteView.ColorPaletteListener {
    public final TextEchoFragment fragment;

    public TextEchoColorListener(TextEchoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorChanged(int i) {
        // The mask drops the alpha byte and %06X pads to six upper-case hex digits, so 0x800000FF
        // becomes "#0000FF"; the echo colour is therefore stored opaque, as a string. textItem
        // must already be set, since it is read here without a check.
        this.fragment.textItem.echoModel.label = String.format("#%06X", new Object[]{Integer.valueOf(i & 16777215)});
        this.fragment.echoLayoutBinding.colorCard.setCardBackgroundColor(i);
        // Redraws the canvas so the layer shows the new echo colour at once.
        this.fragment.activity.templateFragment.binding.canvasView.invalidate();
    }

    @Override
    public final void onBackPressed() {
        ViewUtils.hideView(this.fragment.activity, this.fragment.echoBinding.loutColorPaletteView, true);
        ViewUtils.showView(this.fragment.activity, (LinearLayout) this.fragment.echoBinding.layoutControl, true);
    }

    @Override
    public final void onPickerTouched() {
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hideView(this.fragment.activity, this.fragment.echoBinding.loutColorPaletteView, true);
        ViewUtils.showView(this.fragment.activity, (LinearLayout) this.fragment.echoBinding.layoutControl, true);
    }
}
