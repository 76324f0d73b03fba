// Stand-in for Material's com.google.android.material.sidesheet.SideSheetBehavior as its copied
// setState lambda (PageRemoveTask, default mode) sees it: viewRef (K) and startSettling (z) are private
// in the served class.
package app.editor;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    /** The sheet view. */
    public WeakReference<View> K = new WeakReference<>(null);
    /** The state the sheet was last sent to settle in. */
    public int settlingState;

    /** Starts moving the sheet to the given state; the stand-in keeps the state. */
    public void z(View child, int state, boolean isReleasingView) {
        settlingState = state;
    }
}
