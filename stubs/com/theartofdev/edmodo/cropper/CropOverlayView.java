// Stand-in for com.theartofdev.edmodo.cropper.CropOverlayView (Android-Image-Cropper, not served here).
// The crop window drawn over CropImageView's image: dragged by its inside, resized by its corners,
// held to aspectRatioX:aspectRatioY while the ratio is fixed. The window is kept in bitmap pixels.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class CropOverlayView extends View {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    /** The crop window in bitmap pixels. */
    final RectF window = new RectF();
    /** The image under the overlay, for mapping bitmap pixels to the screen. */
    ImageView imageView;
    private int imageWidth;
    private int imageHeight;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    private int touchArea = NONE;
    private float lastX;
    private float lastY;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final float minWindowSize;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = dp(12);
        minWindowSize = dp(32);
        overlayPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
        cornerPaint.setColor(Color.WHITE);
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX <= 0 ? 1 : aspectRatioX;
        resetWindow();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY <= 0 ? 1 : aspectRatioY;
        resetWindow();
    }

    void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetWindow();
    }

    void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        resetWindow();
    }

    /** The largest centred window, of the fixed ratio if there is one. */
    private void resetWindow() {
        if (imageWidth <= 0 || imageHeight <= 0) {
            window.setEmpty();
            postInvalidate();
            return;
        }
        float w = imageWidth;
        float h = imageHeight;
        if (fixAspectRatio) {
            float fw = w;
            float fh = fw * aspectRatioY / aspectRatioX;
            if (fh > h) {
                fh = h;
                fw = fh * aspectRatioX / aspectRatioY;
            }
            window.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        } else {
            window.set(0f, 0f, w, h);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        RectF shown = toView(window);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(toView(new RectF(0, 0, imageWidth, imageHeight)), Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(shown, borderPaint);
        float r = handleRadius / 2f;
        canvas.drawCircle(shown.left, shown.top, r, cornerPaint);
        canvas.drawCircle(shown.right, shown.top, r, cornerPaint);
        canvas.drawCircle(shown.left, shown.bottom, r, cornerPaint);
        canvas.drawCircle(shown.right, shown.bottom, r, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (window.isEmpty() || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = hit(x, y);
                lastX = x;
                lastY = y;
                if (touchArea != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchArea != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == NONE) {
                    return false;
                }
                float scale = viewScale();
                float dx = (x - lastX) / scale;
                float dy = (y - lastY) / scale;
                lastX = x;
                lastY = y;
                if (touchArea == MOVE) {
                    moveWindow(dx, dy);
                } else {
                    resizeWindow(dx, dy, scale);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int hit(float x, float y) {
        RectF shown = toView(window);
        if (near(x, y, shown.left, shown.top)) {
            return LEFT_TOP;
        }
        if (near(x, y, shown.right, shown.top)) {
            return RIGHT_TOP;
        }
        if (near(x, y, shown.left, shown.bottom)) {
            return LEFT_BOTTOM;
        }
        if (near(x, y, shown.right, shown.bottom)) {
            return RIGHT_BOTTOM;
        }
        return shown.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        float dx = x - px;
        float dy = y - py;
        return dx * dx + dy * dy <= handleRadius * handleRadius * 4;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(-window.left, Math.min(imageWidth - window.right, dx));
        dy = Math.max(-window.top, Math.min(imageHeight - window.bottom, dy));
        window.offset(dx, dy);
    }

    private void resizeWindow(float dx, float dy, float scale) {
        float min = Math.min(minWindowSize / scale, Math.min(imageWidth, imageHeight));
        boolean movesLeft = touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM;
        boolean movesTop = touchArea == LEFT_TOP || touchArea == RIGHT_TOP;
        float anchorX = movesLeft ? window.right : window.left;
        float anchorY = movesTop ? window.bottom : window.top;
        float newWidth = window.width() + (movesLeft ? -dx : dx);
        float newHeight = window.height() + (movesTop ? -dy : dy);
        float maxWidth = movesLeft ? anchorX : imageWidth - anchorX;
        float maxHeight = movesTop ? anchorY : imageHeight - anchorY;
        if (fixAspectRatio) {
            float ratio = aspectRatioY / (float) aspectRatioX;
            float byHeight = newHeight / ratio;
            newWidth = Math.abs(newWidth - window.width()) >= Math.abs(byHeight - window.width()) ? newWidth : byHeight;
            float minWidth = Math.max(min, min / ratio);
            newWidth = Math.max(minWidth, Math.min(newWidth, Math.min(maxWidth, maxHeight / ratio)));
            newHeight = newWidth * ratio;
        } else {
            newWidth = Math.max(min, Math.min(newWidth, maxWidth));
            newHeight = Math.max(min, Math.min(newHeight, maxHeight));
        }
        float left = movesLeft ? anchorX - newWidth : anchorX;
        float top = movesTop ? anchorY - newHeight : anchorY;
        window.set(left, top, left + newWidth, top + newHeight);
    }

    /** Maps a rectangle in bitmap pixels to this view through the image's matrix. */
    private RectF toView(RectF inBitmap) {
        RectF out = new RectF(inBitmap);
        if (imageView == null) {
            return out;
        }
        Matrix matrix = new Matrix();
        float density = densityScale();
        matrix.setScale(density, density);
        matrix.postConcat(imageView.getImageMatrix());
        matrix.postTranslate(imageView.getPaddingLeft() + imageView.getLeft() - getLeft(),
                imageView.getPaddingTop() + imageView.getTop() - getTop());
        matrix.mapRect(out);
        return out;
    }

    private float viewScale() {
        if (imageView == null) {
            return 1f;
        }
        float[] values = new float[9];
        imageView.getImageMatrix().getValues(values);
        float scale = values[Matrix.MSCALE_X] * densityScale();
        return scale <= 0f ? 1f : scale;
    }

    /** Drawable units per bitmap pixel (the drawable is sized by the bitmap's density). */
    private float densityScale() {
        if (imageView == null || imageView.getDrawable() == null || imageWidth <= 0
                || imageView.getDrawable().getIntrinsicWidth() <= 0) {
            return 1f;
        }
        return imageView.getDrawable().getIntrinsicWidth() / (float) imageWidth;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
