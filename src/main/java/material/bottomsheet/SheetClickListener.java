/*
 * Accessibility action that moves a Material BottomSheetBehavior to the state fixed at
 * construction and always reports the action as handled.
 */
package material.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.OnViewAction;

public final class SheetClickListener implements OnViewAction {

    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetClickListener(BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        this.sheet.setState(this.state);
        return true;
    }
}
