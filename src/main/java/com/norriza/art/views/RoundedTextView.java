package com.norriza.art.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a rounded outline; setBorderColor colours the outline (the history status badge).
 */
public class RoundedTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public RoundedTextView(Context context) {
        this(context, null);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(12 * density);
        background.setColor(Color.TRANSPARENT);
        background.setStroke(Math.max(1, (int) density), getCurrentTextColor());
        setBackground(background);
    }

    public void setBorderColor(int color) {
        background.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        invalidate();
    }

    /**
     * Shows a value as the badge text (the current plan's status on the history screen).
     */
    public void setDesc(String desc) {
        setText(desc);
    }
}
