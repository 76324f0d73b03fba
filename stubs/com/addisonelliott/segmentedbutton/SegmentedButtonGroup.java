// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (JitPack library, not served here).
// A horizontal row of segments (its child views): tapping a segment selects it and reports its position
// to the listener; d(position, animate) is the scrambled setPosition. The selected child is marked with
// setSelected(true).
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    private int position = -1;
    private b_2 onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setClickable(true);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (index >= 0) {
                select(index);
            }
        });
        if (position < 0) {
            position = 0;
        }
        refreshSelection();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (position >= getChildCount()) {
            position = getChildCount() - 1;
        }
        refreshSelection();
    }

    public void setOnPositionChangedListener(b_2 listener) {
        this.onPositionChangedListener = listener;
    }

    /** Selects the segment at position; the listener hears of it only if the position changes. */
    public void d(int position, boolean animate) {
        select(position);
    }

    private void select(int newPosition) {
        if (newPosition == position) {
            return;
        }
        position = newPosition;
        refreshSelection();
        if (onPositionChangedListener != null) {
            onPositionChangedListener.d(newPosition);
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Scrambled name of SegmentedButtonGroup.OnPositionChangedListener; d = onPositionChanged. */
    public interface b_2 {

        void d(int position);
    }
}
