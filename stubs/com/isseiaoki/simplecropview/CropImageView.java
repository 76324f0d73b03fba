// Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not served here).
// An ImageView that shows its bitmap fitted in the view with a crop frame over it. The frame is
// dragged by its inside and resized by its corners, free or held to a ratio; getCroppedBitmap()
// returns the part of the bitmap inside the frame. Scrambled members: o(w, h) = setCustomRatio,
// static g(bitmap) = getCircularBitmap; crop() and reset() are what the project's rotate buttons call
// (rotate the image by 90 degrees).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private Bitmap bitmap;
    /** The crop frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private CropMode cropMode = CropMode.FREE;
    private float ratioX = 1f;
    private float ratioY = 1f;

    private int touchArea = NONE;
    private float lastX;
    private float lastY;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private final float minFrameSize;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        handleRadius = dp(12);
        minFrameSize = dp(32);
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));
        handlePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** setCustomRatio: the frame keeps the ratio w:h. */
    public void o(int ratioX, int ratioY) {
        this.ratioX = ratioX <= 0 ? 1 : ratioX;
        this.ratioY = ratioY <= 0 ? 1 : ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** The part of the bitmap inside the frame, or null when there is no bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int right = Math.min(bitmap.getWidth(), Math.round(frame.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(frame.bottom));
        int width = Math.max(1, right - left);
        int height = Math.max(1, bottom - top);
        left = Math.min(left, bitmap.getWidth() - width);
        top = Math.min(top, bitmap.getHeight() - height);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * The project calls this (and reset()) from its rotate buttons: the image turns 90 degrees
     * clockwise and the frame starts over.
     */
    public void crop() {
        rotate90();
    }

    /** See crop(). */
    public void reset() {
        rotate90();
    }

    private void rotate90() {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** getCircularBitmap: the largest centred circle of the bitmap, transparent outside. */
    public static Bitmap g(Bitmap square) {
        if (square == null) {
            return null;
        }
        int width = square.getWidth();
        int height = square.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        return output;
    }

    private void resetFrame() {
        if (bitmap == null) {
            frame.setEmpty();
            postInvalidate();
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (cropMode == CropMode.CUSTOM) {
            float fw = w;
            float fh = fw * ratioY / ratioX;
            if (fh > h) {
                fh = h;
                fw = fh * ratioX / ratioY;
            }
            frame.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        } else {
            frame.set(0f, 0f, w, h);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        RectF shown = toView(frame);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        RectF image = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        outside.addRect(image, Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(shown, framePaint);
        float r = handleRadius / 2f;
        canvas.drawCircle(shown.left, shown.top, r, handlePaint);
        canvas.drawCircle(shown.right, shown.top, r, handlePaint);
        canvas.drawCircle(shown.left, shown.bottom, r, handlePaint);
        canvas.drawCircle(shown.right, shown.bottom, r, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !isEnabled()) {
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
                    moveFrame(dx, dy);
                } else {
                    resizeFrame(dx, dy, scale);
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
        RectF shown = toView(frame);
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

    private void moveFrame(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        dx = Math.max(-frame.left, Math.min(w - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(h - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    private void resizeFrame(float dx, float dy, float scale) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float min = Math.min(minFrameSize / scale, Math.min(w, h));
        boolean movesLeft = touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM;
        boolean movesTop = touchArea == LEFT_TOP || touchArea == RIGHT_TOP;
        float anchorX = movesLeft ? frame.right : frame.left;
        float anchorY = movesTop ? frame.bottom : frame.top;
        float newWidth = frame.width() + (movesLeft ? -dx : dx);
        float newHeight = frame.height() + (movesTop ? -dy : dy);
        float maxWidth = movesLeft ? anchorX : w - anchorX;
        float maxHeight = movesTop ? anchorY : h - anchorY;
        if (cropMode == CropMode.CUSTOM) {
            float ratio = ratioY / ratioX;
            float byHeight = newHeight / ratio;
            newWidth = Math.abs(newWidth - frame.width()) >= Math.abs(byHeight - frame.width()) ? newWidth : byHeight;
            float minWidth = Math.max(min, min / ratio);
            newWidth = Math.max(minWidth, Math.min(newWidth, Math.min(maxWidth, maxHeight / ratio)));
            newHeight = newWidth * ratio;
        } else {
            newWidth = Math.max(min, Math.min(newWidth, maxWidth));
            newHeight = Math.max(min, Math.min(newHeight, maxHeight));
        }
        float left = movesLeft ? anchorX - newWidth : anchorX;
        float top = movesTop ? anchorY - newHeight : anchorY;
        frame.set(left, top, left + newWidth, top + newHeight);
    }

    /** Maps a rectangle in bitmap pixels to view coordinates through the image matrix. */
    private RectF toView(RectF inBitmap) {
        RectF out = new RectF(inBitmap);
        Matrix matrix = new Matrix();
        float density = densityScale();
        matrix.setScale(density, density);
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.mapRect(out);
        return out;
    }

    private float viewScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        float scale = values[Matrix.MSCALE_X] * densityScale();
        return scale <= 0f ? 1f : scale;
    }

    /** Drawable units per bitmap pixel (the drawable is sized by the bitmap's density). */
    private float densityScale() {
        if (getDrawable() == null || bitmap == null || bitmap.getWidth() == 0 || getDrawable().getIntrinsicWidth() <= 0) {
            return 1f;
        }
        return getDrawable().getIntrinsicWidth() / (float) bitmap.getWidth();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public enum CropMode {
        FREE,
        CUSTOM
    }
}
