/*
 * Serves two font-format buttons, chosen by mode. Mode 0 closes the format panel by hiding its
 * container and showing the horizontal text toolbar. Any other value applies a formatting option
 * to the edited text layer.
 */
package app.poster.fragment;

import android.view.View;

import app.crop.TextLayer;
import app.dialogs.ViewUtils;

public final class FontFormatClickListener implements View.OnClickListener {
    public final int mode;
    public final FontFormatFragment owner;

    public FontFormatClickListener(FontFormatFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        FontFormatFragment fontFormatFragment = this.owner;
        switch (mode) {
            case 0:
                ViewUtils.hidePanel(fontFormatFragment.activity, fontFormatFragment.viewModel.frameTextFormatContainer, true);
                ViewUtils.showPanel(fontFormatFragment.activity, fontFormatFragment.viewModel.txtHorizontalView, true);
                return;
            default:
                TextLayer textLayer = fontFormatFragment.editItem;
                if (textLayer != null) {
                    textLayer.applyOption(fontFormatFragment.activity.templateFragment.binding.canvasView, 6);
                    // Re-reads the layer's format flags so the toggle backgrounds show the option
                    // just applied. Both the apply and this refresh are skipped when no layer is
                    // being edited.
                    fontFormatFragment.updateNudgeButtons();
                    return;
                }
                return;
        }
    }
}
