/*
 * Pairs a Material BottomSheetBehavior with an expanded flag as a sheet event listener, keeping
 * both in final fields.
 */
package material.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import events.SheetEvents;

public final class SheetStateListener implements SheetEvents.Listener {

    public final BottomSheetBehavior sheet;

    public final boolean expanded;

    public SheetStateListener(BottomSheetBehavior sheet, boolean expanded) {
        this.sheet = sheet;
        this.expanded = expanded;
    }

}
