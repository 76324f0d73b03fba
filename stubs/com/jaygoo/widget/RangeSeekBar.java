// Stand-in for com.jaygoo.widget.RangeSeekBar (JitPack library, not served here): a horizontal bar
// with two thumbs. Dragging a thumb moves it (never closer than P to the other) and reports both
// values; lifting the finger reports the end of the drag. Scrambled members: P = minimum interval,
// g(left, right) = setProgress (silent), h(min, max, minInterval) = setRange.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public float P;

    private float min = 0f;
    private float max = 100f;
    private float left = 0f;
    private float right = 100f;
    private int dragging = 0;
    private OnRangeChangedListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(10);
        trackHeight = dp(4);
        trackPaint.setColor(Color.LTGRAY);
        rangePaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dp(2), 0, 0, Color.GRAY);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** setRange: the values are kept inside the new bounds. */
    public void h(float min, float max, float minInterval) {
        if (max <= min) {
            max = min;
        }
        this.min = min;
        this.max = max;
        this.P = Math.max(0f, Math.min(minInterval, max - min));
        g(left, right);
    }

    /** setProgress: moves both thumbs without telling the listener. */
    public void g(float leftValue, float rightValue) {
        float l = clamp(Math.min(leftValue, rightValue), min, max);
        float r = clamp(Math.max(leftValue, rightValue), min, max);
        if (r - l < P) {
            r = Math.min(max, l + P);
            l = r - P;
        }
        left = l;
        right = r;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(thumbRadius * 2 + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float end = trackEnd();
        canvas.drawRect(start, cy - trackHeight / 2, end, cy + trackHeight / 2, trackPaint);
        float lx = valueToX(left);
        float rx = valueToX(right);
        canvas.drawRect(lx, cy - trackHeight / 2, rx, cy + trackHeight / 2, rangePaint);
        canvas.drawCircle(lx, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(rx, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float lx = valueToX(left);
                float rx = valueToX(right);
                if (Math.abs(x - lx) == Math.abs(x - rx)) {
                    dragging = x < lx ? 1 : 2;
                } else {
                    dragging = Math.abs(x - lx) < Math.abs(x - rx) ? 1 : 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    dragging = 0;
                    if (listener != null) {
                        listener.onStopTrackingTouch();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (dragging == 1) {
            left = clamp(value, min, right - P);
        } else {
            right = clamp(value, left + P, max);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(left, right);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        float span = max - min;
        float fraction = span <= 0f ? 0f : (value - min) / span;
        return trackStart() + fraction * Math.max(0f, trackEnd() - trackStart());
    }

    private float xToValue(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width <= 0f ? 0f : (x - trackStart()) / width;
        return min + clamp(fraction, 0f, 1f) * (max - min);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
