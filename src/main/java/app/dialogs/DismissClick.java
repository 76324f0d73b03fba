/*
 * Click listener that dismisses the one dialog given to its constructor, whichever view was
 * clicked.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

public final class DismissClick implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
