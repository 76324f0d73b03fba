package com.norriza.art.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Overlay of the shape crop screen. It lies over the photo, shows the shape (bitmap) in a frame
 * the user drags with one finger and scales with two, and gives that frame back as the crop area.
 * While highlighted the frame is outlined; shape is the solid mask the crop is cut with.
 */
public class MaskShapeView extends View {
    public Bitmap bitmap;
    public Bitmap shape;
    public boolean highlighted = true;
    /** The shape's frame in view coordinates; empty until the view has a size and a bitmap. */
    public final RectF maskRect = new RectF();

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY, lastSpan;

    public MaskShapeView(Context context) {
        this(context, null);
    }

    public MaskShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        framePaint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0f));
    }

    /** Shows the shape centred, as large as fits, keeping its ratio. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitMask();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMask();
    }

    private void fitMask() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f, top = (getHeight() - h) / 2f;
        maskRect.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || maskRect.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, maskRect, bitmapPaint);
        if (highlighted) canvas.drawRect(maskRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                highlighted = true;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen carries on the drag from where it is.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (lastSpan > 0f) scaleMask(span / lastSpan);
                    lastSpan = span;
                } else {
                    maskRect.offset(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void scaleMask(float factor) {
        float w = maskRect.width() * factor, h = maskRect.height() * factor;
        // The frame keeps a usable size: not below 40px nor above twice the view.
        if (Math.min(w, h) < 40f || Math.max(w / getWidth(), h / getHeight()) > 2f) return;
        float cx = maskRect.centerX(), cy = maskRect.centerY();
        maskRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1), dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
