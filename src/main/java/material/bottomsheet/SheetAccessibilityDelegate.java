/*
 * Ties the dialog's cancelable flag to accessibility: the node offers a dismiss action and is
 * marked dismissable only while the sheet can be cancelled, and that action cancels it.
 */
package material.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.InfoWrapper;

import app.listeners.BaseAccessibilityDelegate;


public final class SheetAccessibilityDelegate extends BaseAccessibilityDelegate {

    public final BottomSheetDialog sheet;

    public SheetAccessibilityDelegate(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onInitializeNodeInfo(View host, InfoWrapper info) {
        // The wrapped delegate fills in the default node info first, so the dismiss settings below
        // are added on top of it.
        delegate.onInitializeAccessibilityNodeInfo(host, info.info);
        boolean hasDismissAction = this.sheet.cancelable;
        if (hasDismissAction) {
            info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
        }

        info.info.setDismissable(hasDismissAction);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
            if (this.sheet.cancelable) {
                this.sheet.cancel();
                return true;
            }
        }

        // Other actions, and dismiss on a sheet that cannot be cancelled, go to the base handling.
        return super.performAccessibilityAction(host, action, args);
    }
}
