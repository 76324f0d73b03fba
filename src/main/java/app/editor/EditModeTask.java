/*
 * Runs on behalf of a PosterRenderer once its canvas is ready: it redraws the canvas view, marks
 * the renderer as editing, and then either dismisses the activity's dialog or, in any mode other
 * than 0, opens a panel option picked by the activity's editType intent extra.
 */
package app.editor;

import android.view.View;
import android.widget.LinearLayout;

import com.norriza.art.activities.EditPosterActivity;

public final class EditModeTask implements Runnable {
    public final int mode;
    public final PosterRenderer renderer;

    public EditModeTask(PosterRenderer renderer, int mode) {
        this.mode = mode;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PosterRenderer posterRenderer = this.renderer;
        // Mode 0 stops after dismissing the dialog; every other mode goes on to read editType.
        switch (mode) {
            case 0:
                posterRenderer.view.canvasView.invalidate();
                posterRenderer.isEditing = true;
                posterRenderer.activity.dismissDialog();
                return;
            default:
                posterRenderer.view.canvasView.invalidate();
                posterRenderer.isEditing = true;
                EditPosterActivity editPosterActivity = posterRenderer.activity;
                int intExtra = editPosterActivity.getIntent().getIntExtra("editType", -1);
                // Open the panel option that matches the requested edit type
                View option;
                // editType 1 clicks firstOption and leaves the dialog up. editType 2 dismisses the
                // dialog and clicks secondOption. Any other value, including the -1 default for a
                // missing extra, only dismisses the dialog.
                if (intExtra != 1) {
                    editPosterActivity.dismissDialog();
                    if (intExtra != 2) {
                        return;
                    }
                    option = editPosterActivity.getBinding().secondPanel.secondOption;
                } else {
                    option = editPosterActivity.getBinding().secondPanel.firstOption;
                }
                ((LinearLayout) option).performClick();
                return;
        }
    }
}
