package com.norriza.art.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the subscription/purchase history: a label (the layout's android:text) on the left
 * and its value, set with setDesc, on the right.
 */
public class SubHistoryView extends LinearLayout {
    private final TextView titleView;
    private final TextView descView;

    public SubHistoryView(Context context) {
        this(context, null);
    }

    public SubHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        descView.setGravity(Gravity.END);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleView.setText(a.getText(0));
            a.recycle();
        }
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(descView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }
}
