package com.norriza.editor.features.Splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.brush.MosaicModel;
import app.model.MaskFramePair;
import app.model.ShapeSource;
import app.splash.SplashRunnable;
import brush.DrawHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The effect layer of the splash and blur tools. It lies over the untouched photo and shows the
 * effect picture (the grey picture for splash, the blurred one for blur), stretched over the
 * view. Where the effect is taken away the photo beneath shows through in colour / sharp:
 * in shape mode (0) under a movable, pinch-zoomable shape; in draw mode (1) wherever the finger
 * brushes. The view keeps the picture's aspect ratio.
 */
public class SplashView extends AppCompatImageView {
    public static final int MODE_SHAPE = 0;
    public static final int MODE_DRAW = 1;

    public Bitmap backgroundBitmap;
    public int mode = MODE_SHAPE;
    public DrawHelper drawHelper;
    public final List<MosaicModel.MosaicPiece> pieces = new ArrayList<>();
    public final Stack<MosaicModel.MosaicPiece> undoStack = new Stack<>();
    public final Stack<MosaicModel.MosaicPiece> redoStack = new Stack<>();
    public Path path = new Path();
    public final Paint paint = new Paint();
    public float brushSize = 50.0f;
    /** True while a stroke is under the finger. */
    public boolean drawing;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap bitmap = backgroundBitmap;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap == null || maxWidth == 0 || maxHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        setMeasuredDimension(Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)));
    }

    public void setCurrentSplashMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public DrawHelper getSticker() {
        return drawHelper;
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
        paint.setStrokeWidth(size);
    }

    /** Puts a new shape in the middle once the view has its size. */
    public void setMaskFrame(MaskFramePair pair) {
        post(new SplashRunnable(this, pair));
    }

    /** Another preset: the new shape takes the place of the current one. */
    public void setSplash(MaskFramePair pair) {
        if (drawHelper == null) {
            setMaskFrame(pair);
        } else {
            applyShape(pair, 0);
        }
    }

    /**
     * Mode 1 centres a new shape at two thirds of the view's smaller side; mode 0 swaps the
     * pictures of the current shape and keeps where it is.
     */
    public void applyShape(ShapeSource shape, int mode) {
        MaskFramePair pair = (MaskFramePair) shape;
        if (mode == 0 && drawHelper != null) {
            drawHelper.mask = pair.mask;
            drawHelper.frame = pair.frame;
        } else {
            DrawHelper helper = new DrawHelper(pair.mask, pair.frame);
            int width = getWidth();
            int height = getHeight();
            if (helper.getWidth() > 0 && width > 0) {
                float scale = Math.min(width, height) * 2.0f / 3.0f / Math.max(helper.getWidth(), helper.getHeight());
                helper.matrix.postScale(scale, scale);
                helper.matrix.postTranslate((width - helper.getWidth() * scale) / 2.0f, (height - helper.getHeight() * scale) / 2.0f);
            }
            drawHelper = helper;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (backgroundBitmap == null) {
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(backgroundBitmap, null, new RectF(0, 0, getWidth(), getHeight()), bitmapPaint);
        if (mode == MODE_SHAPE) {
            if (drawHelper != null && drawHelper.enabled) {
                drawHelper.draw(canvas);
            }
        } else {
            for (MosaicModel.MosaicPiece piece : pieces) {
                canvas.drawPath(piece.path, piece.paint);
            }
            if (drawing) {
                canvas.drawPath(path, paint);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (mode == MODE_DRAW) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path = new Path();
                    path.moveTo(x, y);
                    drawing = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.quadTo(lastX, lastY, (x + lastX) / 2.0f, (y + lastY) / 2.0f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    path.lineTo(x, y);
                    MosaicModel.MosaicPiece piece = new MosaicModel.MosaicPiece(path, new Paint(paint));
                    pieces.add(piece);
                    undoStack.push(piece);
                    redoStack.clear();
                    path = new Path();
                    drawing = false;
                    break;
                default:
                    break;
            }
            lastX = x;
            lastY = y;
            invalidate();
            return true;
        }
        DrawHelper helper = drawHelper;
        if (helper == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    // Two fingers zoom and turn the shape about their midpoint.
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2.0f;
                    float midY = (event.getY(0) + event.getY(1)) / 2.0f;
                    if (lastDistance > 0) {
                        helper.matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    helper.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    helper.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
