// Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar (not served here): a horizontal bar
// painted with the colour seeds blended in order, and a thumb. Touching or dragging picks the colour
// under the finger; setColor moves the thumb to the nearest colour of the bar. Either way the
// listener gets the colour picked. The listener type is the one the code hands over:
// SegmentedButton.a_2, the scrambled interface its dispatcher implements (see there).
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.addisonelliott.segmentedbutton.SegmentedButton;

public class ColorSeekBar extends View {

    private static final int SAMPLES = 1000;

    private int[] colorSeeds = {0xFF000000, 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF};
    /** Thumb position along the bar, 0 to 1. */
    private float position;
    private SegmentedButton.a_2 onColorChangeListener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float barHeight;
    private final float thumbRadius;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(6);
        thumbRadius = dp(10);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(dp(2));
        thumbBorderPaint.setColor(Color.WHITE);
    }

    public void setColorSeeds(int[] colorSeeds) {
        if (colorSeeds == null || colorSeeds.length == 0) {
            return;
        }
        this.colorSeeds = colorSeeds.length == 1 ? new int[]{colorSeeds[0], colorSeeds[0]} : colorSeeds.clone();
        barPaint.setShader(null);
        invalidate();
    }

    public void setOnColorChangeListener(SegmentedButton.a_2 listener) {
        this.onColorChangeListener = listener;
    }

    /** Moves the thumb to the place on the bar whose colour is nearest to color. */
    public void setColor(int color) {
        float best = 0f;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i <= SAMPLES; i++) {
            float p = i / (float) SAMPLES;
            int c = colorAt(p);
            long dr = Color.red(c) - Color.red(color);
            long dg = Color.green(c) - Color.green(color);
            long db = Color.blue(c) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = p;
            }
        }
        moveTo(best);
    }

    /** The colour of the bar at p (0 to 1): the two neighbouring seeds blended. */
    private int colorAt(float p) {
        float scaled = Math.max(0f, Math.min(1f, p)) * (colorSeeds.length - 1);
        int index = Math.min((int) scaled, colorSeeds.length - 2);
        float t = scaled - index;
        int from = colorSeeds[index];
        int to = colorSeeds[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    private void moveTo(float p) {
        position = Math.max(0f, Math.min(1f, p));
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChanged(colorAt(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(thumbRadius * 2 + dp(4)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(barStart(), cy - barHeight / 2f, barEnd(), cy + barHeight / 2f);
        if (barRect.width() <= 0f) {
            return;
        }
        barPaint.setShader(new LinearGradient(barRect.left, 0f, barRect.right, 0f, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(barRect, barHeight / 2f, barHeight / 2f, barPaint);
        float x = barRect.left + position * barRect.width();
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                float width = barEnd() - barStart();
                moveTo(width <= 0f ? 0f : (event.getX() - barStart()) / width);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float barStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
