package com.norriza.editor.features.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.brush.MosaicModel;

import java.util.Stack;

/**
 * The brush layer of the mosaic tool. It lies over the effect picture (the dialog's imageView,
 * which shows the pixelated or blurred photo fitted to the same box) and shows the untouched
 * photo; where the finger brushes, the stroke (brush size set by the dialog's slider) cuts the
 * photo away so the effect shows through. Strokes are kept in view coordinates; undo/redo move
 * pieces between the stacks.
 */
public class MosaicView extends View {
    /** The pieces on screen, in drawing order (redo pushes onto it, undo removes from it). */
    public final Stack<MosaicModel.MosaicPiece> drawStack = new Stack<>();
    public final Stack<MosaicModel.MosaicPiece> pieces = drawStack;
    public final Stack<MosaicModel.MosaicPiece> undoStack = new Stack<>();
    public final Stack<MosaicModel.MosaicPiece> redoStack = new Stack<>();
    public MosaicAdapter.MosaicItem mosaicItem;
    public Bitmap sourceBitmap;
    public Path path = new Path();
    public final Paint paint = new Paint();
    public float brushSize = 50.0f;
    /** True while a stroke is under the finger. */
    public boolean drawing;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF imageRect = new RectF();
    private float lastX;
    private float lastY;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        invalidate();
    }

    /** The effect chosen in the picker; the dialog has already put its picture beneath. */
    public void setMosaicItem(MosaicAdapter.MosaicItem item) {
        mosaicItem = item;
        invalidate();
    }

    public void setBrushSize(float size) {
        brushSize = size;
        paint.setStrokeWidth(size);
    }

    /** The box the photo takes in this view: fitted and centred, as an ImageView's fitCenter. */
    public RectF getImageRect() {
        Bitmap bitmap = sourceBitmap;
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.set(0, 0, getWidth(), getHeight());
            return imageRect;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2.0f;
        float top = (getHeight() - height) / 2.0f;
        imageRect.set(left, top, left + width, top + height);
        return imageRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap == null) {
            return;
        }
        RectF rect = getImageRect();
        int layer = canvas.saveLayer(rect, null);
        canvas.drawBitmap(sourceBitmap, null, rect, bitmapPaint);
        for (MosaicModel.MosaicPiece piece : drawStack) {
            canvas.drawPath(piece.path, piece.paint);
        }
        if (drawing) {
            canvas.drawPath(path, paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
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
                drawStack.push(piece);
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

    /**
     * The finished picture at the photo's own size: the effect picture, with the photo laid over
     * it except where the strokes cut it away (strokes mapped from the view box to the photo).
     */
    public Bitmap createResult(Bitmap effect) {
        Bitmap source = sourceBitmap;
        int width = source.getWidth();
        int height = source.getHeight();
        RectF rect = getImageRect();
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rect, new RectF(0, 0, width, height), Matrix.ScaleToFit.FILL);
        float scale = rect.width() > 0 ? width / rect.width() : 1.0f;
        Bitmap top = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas topCanvas = new Canvas(top);
        for (MosaicModel.MosaicPiece piece : drawStack) {
            Path mapped = new Path(piece.path);
            mapped.transform(matrix);
            Paint strokePaint = new Paint(piece.paint);
            strokePaint.setStrokeWidth(piece.paint.getStrokeWidth() * scale);
            topCanvas.drawPath(mapped, strokePaint);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (effect != null) {
            canvas.drawBitmap(effect, null, new RectF(0, 0, width, height), bitmapPaint);
        }
        canvas.drawBitmap(top, 0, 0, null);
        top.recycle();
        return result;
    }
}
