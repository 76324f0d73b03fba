/*
 * Draws a horizontal slider whose fill runs from the zero value to the thumb, so values below zero
 * fill leftward and values above zero fill rightward. The range, start value, colours and thumb
 * bitmap come from styled attributes. The position is kept as a fraction of the range that touch
 * handling derives from the finger's x. ACTION_DOWN notifies the TouchDownListener first. Each
 * move and release then reports the value, scaled back into the range, to the ValueChangeListener.
 * setProgress positions the thumb from code without notifying anyone.
 */
package com.norriza.art.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.res.ResourcesCompat;

import com.norriza.art.R;

import app.access.AttrIds;
import app.access.DimenUtils;

public class TwoSideSeekBar extends View {

    public static final int DEFAULT_PROGRESS_COLOR = Color.argb(0xFF, 0x33, 0xB5, 0xE5);

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Always true, so every ACTION_MOVE reports a value.
     */
    public final boolean notifyListener = true;

    public final Bitmap thumbBitmap;

    /**
     * Fraction of the way from minValue to maxValue: 0 is the left end of the track and 1 the
     * right. Touch keeps it within 0..1, but setProgress does not clamp it.
     */
    public double normalizedValue = 0D;

    public final float thumbRadius;
    public final float knobRadius;
    public final float edgePadding;

    public final double minValue;
    public final double maxValue;

    public final int trackColor;
    public final int progressColor;

    public float lastTouchX;
    /**
     * Placeholder id until the first ACTION_DOWN stores a real pointer id.
     */
    public int activePointerId = 255;
    public boolean dragging;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; moves are ignored while it is false.
     */
    public boolean armed;
    public final int touchSlop;

    public ValueChangeListener changeListener;
    public TouchDownListener touchDownListener;

    public TwoSideSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Attribute indices as read below: 0 track colour, 1 fill colour, 2 start value, 3 max, 4
        // min, 5 thumb drawable.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.buttonAttrs, 0, 0);

        // Fall back to the default thumb when none is set in XML.
        Drawable thumbDrawable = typedArray.getDrawable(5);
        if (thumbDrawable == null) {
            thumbDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.seek_thumb_normal, null);
        }
        // The cast needs a BitmapDrawable; the bitmap's height later sets both the view height and
        // the thumb size.
        thumbBitmap = ((BitmapDrawable) thumbDrawable).getBitmap();

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setAlpha(50);
        outlinePaint.setMaskFilter(new BlurMaskFilter(2, BlurMaskFilter.Blur.SOLID));

        // With the default min of -100, this default puts the thumb at the left end.
        final float defaultProgress = typedArray.getFloat(2, -100);

        minValue = typedArray.getFloat(4, -100);
        maxValue = typedArray.getFloat(3, 100);

        trackColor = typedArray.getColor(0, Color.GRAY);
        progressColor = typedArray.getColor(1, DEFAULT_PROGRESS_COLOR);

        typedArray.recycle();

        final int thumbWidth = thumbBitmap.getWidth();
        final int thumbHeight = thumbBitmap.getHeight();
        // A 50 px tall thumb bitmap gives thumbRadius 25 and knobRadius 10, the track's thickness.
        thumbRadius = thumbHeight * .5F;
        knobRadius = thumbRadius * .4F;
        edgePadding = DimenUtils.dpToPx(10);
        setFocusable(true);
        setFocusableInTouchMode(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Must run after minValue and maxValue are set, because normalize reads them.
        setProgress(defaultProgress);
    }

    /**
     * Maps a fraction onto the padded track: with width 300 and padding 30, 0.5 gives 30 + 0.5 ×
     * 240 = 150.
     */
    public final float valueToX(final double normalizedValue) {
        return (float) (edgePadding + normalizedValue * (getWidth() - 2 * edgePadding));
    }

    /**
     * Clamps only the lower end; updateFromTouch already keeps the value at most 1.
     */
    private void setNormalizedValue(final double value) {
        normalizedValue = Math.max(0D, value);
        invalidate();
    }

    /**
     * With the range -100..100, the value 0 gives 100/200 = 0.5. Equal bounds return 0 instead of
     * dividing by zero.
     */
    public final double normalize(double value) {
        if (0 == maxValue - minValue) {
            return 0D;
        }
        return (value - minValue) / (maxValue - minValue);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        float left = this.edgePadding;
        // The track is a band knobRadius tall, centred vertically.
        float top = (getHeight() - knobRadius) * 0.5f;
        float right = (float) getWidth() - this.edgePadding;
        float bottom = ((getHeight() + knobRadius) * 0.5f);

        RectF knob = new RectF(left, top, right, bottom);
        trackPaint.setColor(trackColor);
        canvas.drawRoundRect(knob, 10, 10, trackPaint);
        // x of the value 0. With -100..100 this is the track centre; with a range of 0..100 it is
        // the left end, so the fill then grows from the left.
        float left2 = valueToX(normalize(0D));
        // Fill between the zero position and the thumb, on whichever side the thumb is.
        if (left2 < valueToX(normalizedValue)) {
            knob.left = left2;
            knob.right = valueToX(normalizedValue);
        } else {
            knob.right = left2;
            knob.left = valueToX(normalizedValue);
        }
        int progressColor = this.progressColor;
        trackPaint.setColor(progressColor);
        canvas.drawRoundRect(knob, 10, 10, trackPaint);
        float thumbX = valueToX(normalizedValue);
        thumbPaint.setColor(progressColor);
        // The thumb is drawn at thumbRadius / 1.3 whether or not it is being dragged.
        float bsize = dragging ? thumbRadius / 1.3f : thumbRadius / 1.3f;
        canvas.drawCircle(thumbX, getHeight() * .5f, bsize, thumbPaint);
        // The faint blurred black stroke outlines the same circle on top of the fill.
        canvas.drawCircle(thumbX, getHeight() * .5f, bsize, outlinePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled slider pass touches on.
        if (!isEnabled()) return false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                if (touchDownListener != null) {
                    touchDownListener.onTouchDown();
                }

                // The most recent finger becomes the one that is tracked.
                int pointerIndex = event.getPointerCount() - 1;
                activePointerId = event.getPointerId(pointerIndex);
                lastTouchX = event.getX(event.findPointerIndex(activePointerId));

                this.armed = true;
                setPressed(true);
                invalidate();
                dragging = true;
                // The thumb jumps to the finger straight away rather than waiting for movement.
                updateFromTouch(event);

                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    updateFromTouch(event);
                    dragging = false;
                    setPressed(false);
                } else {
                    dragging = true;
                    updateFromTouch(event);
                    dragging = false;
                }
                this.armed = false;
                invalidate();
                if (changeListener != null) {
                    // Scales the fraction back into the range: 0.75 with -100..100 gives 0.75 ×
                    // 200 − 100 = 50.
                    changeListener.onValueChanged(normalizedValue * (maxValue - minValue) + minValue);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive after a release, before the next ACTION_DOWN, are consumed
                // without effect.
                if (!this.armed) {
                    return true;
                }
                if (dragging) {
                    updateFromTouch(event);
                } else {
                    // After ACTION_CANCEL, dragging is false while armed stays true, so dragging
                    // restarts only after the finger passes the system touch slop.
                    final float moveTolerance = Math.abs(event.getX(event.findPointerIndex(activePointerId)) - lastTouchX);
                    if (moveTolerance > touchSlop) {
                        setPressed(true);
                        invalidate();
                        dragging = true;
                        updateFromTouch(event);
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // This fires on every move, even while the slop has not yet been passed and the
                // value is unchanged.
                if (notifyListener) {
                    if (changeListener != null) {
                        changeListener.onValueChanged(normalizedValue * (maxValue - minValue) + minValue);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setPressed(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            // A new finger takes over tracking from the one already down.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getActionIndex();
                lastTouchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Decodes which pointer went up from the action bits, the same index that
                // getActionIndex returns.
                final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(index);
                if (pointerId == activePointerId) {
                    // If the tracked finger lifts, tracking moves to another finger: index 1 when
                    // index 0 lifted, otherwise index 0.
                    final int newPointerIndex = index == 0 ? 1 : 0;
                    lastTouchX = event.getX(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                invalidate();
                break;
            }
        }
        return true;
    }

    public final void updateFromTouch(final MotionEvent motionEvent) {
        float x = motionEvent.getX(motionEvent.findPointerIndex(activePointerId));

        // Width 300, padding 30 and x = 90 give 60 / 240 = 0.25. A view no wider than both
        // paddings yields 0.
        double x_value = getWidth() <= 2 * edgePadding ? 0D : ((x - edgePadding) / (float) (getWidth() - 2 * edgePadding));

        // Touches beyond either end of the track pin the value to 0 or 1.
        double valueToUse = Math.max(0D, Math.min(1D, x_value));

        setNormalizedValue(valueToUse);
    }

    @Override
    public final synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Takes the offered width, or 200 px when the parent leaves it unspecified.
        final int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec)
                : 200;
        // The height follows the thumb bitmap, capped by any size the parent offers.
        final int height = thumbBitmap.getHeight();
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? Math.min(height, MeasureSpec.getSize(heightMeasureSpec))
                : height);
    }

    /**
     * Receives values already scaled back into minValue..maxValue.
     */
    public interface ValueChangeListener {
        void onValueChanged(double value);
    }

    public interface TouchDownListener {
        void onTouchDown();
    }

    public void setOnSeekBarChangeListener(final ValueChangeListener listener) {
        changeListener = listener;
    }

    public void setOnSeekTouchDownListener(final TouchDownListener touchListener) {
        touchDownListener = touchListener;
    }

    /**
     * Takes a value in the slider's own range, not a fraction; it neither clamps nor notifies the
     * change listener.
     */
    public void setProgress(double value) {
        normalizedValue = normalize(value);
        invalidate();
    }

}
