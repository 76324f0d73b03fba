/*
 * Handles the swatch grid of a GradientTextFragment: a tapped colour replaces the gradient colour
 * at the selected index in both the layer and the adapter. The dismiss callback hides
 * layoutControl and shows the free palette.
 */
package app.editor.text;

import android.widget.LinearLayout;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

public final class TextGlitchEffectListener implements ColorAdapter.ColorSelectionListener {
    public final GradientTextFragment fragment;

    public TextGlitchEffectListener(GradientTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        ViewUtils.hideView(this.fragment.activity, (LinearLayout) this.fragment.gradientBinding.layoutControl, true);
        ViewUtils.showView(this.fragment.activity, this.fragment.gradientBinding.loutColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String str) {
        if (this.fragment.textLayer != null) {
            // The undo state is saved before the list changes, so the saved state still holds the
            // old colour.
            this.fragment.activity.templateFragment.binding.canvasView.pushUndoState();
            // The same string goes into the model and the adapter list at selectedIndex; both
            // lists must have that position.
            this.fragment.textLayer.gradientModel.colors.set(this.fragment.selectedIndex, str);
            this.fragment.colorAdapter.colors.set(this.fragment.selectedIndex, str);
            this.fragment.colorAdapter.notifyItemChanged(this.fragment.selectedIndex);
            this.fragment.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
