/*
 * Draws a saturation/value square for one hue by multiplying a top-to-bottom white-to-black
 * gradient with a left-to-right white-to-hue gradient. Only the hue changes, through setHue, which
 * triggers a redraw; saturation and value in hsv stay 1.
 */
package com.norriza.art.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {
    public Paint paint;

    public LinearGradient valueGradient;
    public LinearGradient saturationGradient;

    public final float[] hsv = new float[]{1, 1, 1};

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            paint = new Paint();
        }

        // With saturation and value both at 1 this is the pure hue, for example 0xFF00FF00 for hue
        // 120.
        int color = Color.HSVToColor(hsv);

        valueGradient = new LinearGradient(0, 0, 0, (float) getMeasuredHeight(),
                Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);

        saturationGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                Color.WHITE, color, Shader.TileMode.CLAMP);

        // The multiply blend leaves the top-left corner white, the top-right corner the pure hue,
        // and the whole bottom edge black.
        Shader s = new ComposeShader(valueGradient, saturationGradient, PorterDuff.Mode.MULTIPLY);

        paint.setShader(s);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);

        // Puts this view on a software layer with the gradient paint; the call runs on every draw.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);

    }

    /**
     * Changes only the hue; invalidate makes onDraw rebuild both gradients with the new color.
     */
    public void setHue(float hue) {
        hsv[0] = hue;
        invalidate();
    }
}
