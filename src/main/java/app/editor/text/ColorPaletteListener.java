/*
 * Turns palette events from the glow color screen into edits. A picked color is stored on the text
 * layer's inner-glow model as a hex string and the editor canvas is redrawn. Picker and back
 * events swap which panels slide in and out. Each event reads the fragment's activity, editor,
 * binding and textLayer fields when it fires.
 */
package app.editor.text;

import android.widget.LinearLayout;

import com.norriza.art.views.ColorPaletteView;

import app.dialogs.ViewUtils;

public final class ColorPaletteListener implements ColorPaletteView.ColorPaletteListener {
    
    
    public final ColorTextFragment fragment;
    
    
    public ColorPaletteListener(ColorTextFragment fragment) {
        this.fragment = fragment;
    }
    
    
    @Override
    public final void onColorChanged(int color) {
        // Alpha is masked off, so 0xFF336699 becomes "#336699": six upper-case digits, zero
        // padded.
        String colorString = String.format("#%06X", (0xFFFFFF & color));
        fragment.textLayer.innerGlowModel.color = colorString;
        fragment.activity.templateFragment.editor.canvas.invalidate();
    }
    
    
    @Override
    public final void onPickerTouched() {
        ViewUtils.slideIn(fragment.activity, fragment.editor.loutFontColorPaletteView, true);
        ViewUtils.slideOut(fragment.activity, fragment.editor.txtHorizontalView, true);
    }
    
    
    @Override
    public final void onBackPressed() {
        ViewUtils.slideIn(fragment.activity, fragment.binding.loutColorPaletteView, true);
        ViewUtils.slideOut(fragment.activity, (LinearLayout) fragment.binding.layoutControl, true);
    }
    
    
}
