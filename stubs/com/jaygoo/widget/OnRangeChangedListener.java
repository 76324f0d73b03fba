// Stand-in for com.jaygoo.widget.OnRangeChangedListener (RangeSeekBar, JitPack library, not served here),
// with the callbacks as the project's listener has them.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** Called while a thumb is dragged, with both values. */
    void onRangeChanged(float leftValue, float rightValue);

    /** Called when the finger leaves the bar. */
    default void onStopTrackingTouch() {
    }
}
