package material.bottomsheet;

import android.content.Context;

/**
 * The material BottomSheetDialog with its cancel state readable from this package, for the
 * sheet listeners copied here (CloseOnTouchListener, SheetAccessibilityDelegate): cancelable, and
 * the theme's windowCloseOnTouchOutside once it has been read (cancelOnTouchChecked).
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnTouchChecked;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    /** Closing on an outside touch makes the sheet cancelable, and the theme is no longer read. */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
        }
        cancelOnTouchOutside = cancel;
        cancelOnTouchChecked = true;
    }
}
