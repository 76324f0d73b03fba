package com.norriza.art.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose text glows in its own colour (the premium panel's billing period). The glow is a
 * blurred shadow of the text colour that follows setTextColor.
 */
public class GlowButton extends AppCompatButton {

    public GlowButton(Context context) {
        this(context, null);
    }

    public GlowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyGlow();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        applyGlow();
    }

    private void applyGlow() {
        float radius = 6 * getResources().getDisplayMetrics().density;
        setShadowLayer(radius, 0, 0, getCurrentTextColor());
    }
}
