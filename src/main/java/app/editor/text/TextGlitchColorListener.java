/*
 * Receives palette colours for a GradientTextFragment and writes each one into the gradient colour
 * slot the fragment has selected. The fragment's adapter list is kept in step with the layer's
 * list, and the canvas is redrawn. Back and close hide the palette and show layoutControl again.
 */
package app.editor.text;

import android.widget.LinearLayout;

import com.norriza.art.views.ColorPaletteView;

import app.dialogs.ViewUtils;

public final class TextGlitchColorListener implements ColorPaletteView.ColorPaletteListener {
    public final GradientTextFragment fragment;

    public TextGlitchColorListener(GradientTextFragment gradientTextFragment) {
        this.fragment = gradientTextFragment;
    }

    @Override
    public final void onColorChanged(int i) {
        // Alpha is dropped and six hex digits are kept: 0xFF00FF00 gives "#00FF00".
        String format = String.format("#%06X", new Object[]{Integer.valueOf(16777215 & i)});
        // With no layer bound nothing changes. selectedIndex must be a valid position in both the
        // model's colour list and the adapter's list, or List.set throws
        // IndexOutOfBoundsException.
        if (this.fragment.textLayer != null) {
            this.fragment.textLayer.gradientModel.colors.set(this.fragment.selectedIndex, format);
            this.fragment.colorAdapter.colors.set(this.fragment.selectedIndex, format);
            // Only the edited swatch is rebound instead of the whole grid.
            this.fragment.colorAdapter.notifyItemChanged(this.fragment.selectedIndex);
            this.fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }

    @Override
    public final void onPickerTouched() {
        // The palette's close button: returns from the palette to the colour list, as back does.
        ViewUtils.hideView(this.fragment.activity, this.fragment.gradientBinding.loutColorPaletteView, true);
        ViewUtils.showView(this.fragment.activity, (LinearLayout) this.fragment.gradientBinding.layoutControl, true);
    }

    @Override
    public final void onBackPressed() {
        ViewUtils.hideView(this.fragment.activity, this.fragment.gradientBinding.loutColorPaletteView, true);
        ViewUtils.showView(this.fragment.activity, (LinearLayout) this.fragment.gradientBinding.layoutControl, true);
    }
}
