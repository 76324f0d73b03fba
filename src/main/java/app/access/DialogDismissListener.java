/*
 * Closes the bottom sheet on any click. The action value is kept, but the switch has only a
 * default branch, so every value dismisses the dialog.
 */
package app.access;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int action;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            default:
                dialog.dismiss();
                break;
        }
    }
}
