/*
 * Click handler bound to a BottomSheetDialog that reads and writes the dialog's cancel fields
 * directly.
 */
package material.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;


/**
 * Cancels the dialog on click when it is cancelable, showing and the theme's
 * windowCloseOnTouchOutside allows it.
 */
public final class CloseOnTouchListener implements View.OnClickListener {

    public final BottomSheetDialog sheet;

    public CloseOnTouchListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (sheet.cancelable && sheet.isShowing()) {
            // The theme attribute is read only on the first qualifying click and cached in the
            // dialog. A theme without it defaults to true, and the TypedArray is recycled right
            // after it is read.
            if (!sheet.cancelOnTouchChecked) {
                TypedArray array = sheet.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                sheet.cancelOnTouchOutside = array.getBoolean(0, true);
                array.recycle();
                sheet.cancelOnTouchChecked = true;
            }

            if (sheet.cancelOnTouchOutside) {
                sheet.cancel();
            }
        }
    }
}
