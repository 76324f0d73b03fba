package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.editor.brush.MagicBrushTool;
import app.editor.brush.MosaicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo with a brush layer over it. The view takes the photo's aspect ratio, so the photo, the
 * strokes and anything drawn on top share one coordinate space. Draw modes: 1 (the Brush tab) and 2
 * (the Paint tab) paint with the brush colour, 3 stamps the current magic brush's pictures along the
 * finger, 4 erases strokes.
 * surfaceView holds the adjust intensity for the native filter renderer, which is not drawn here.
 */
public class MagicBrushView extends FrameLayout {
    public static final int MODE_PAINT = 1;
    public static final int MODE_COLOUR = 2;
    public static final int MODE_MAGIC = 3;
    public static final int MODE_ERASE = 4;

    public final ImageView imageView;
    public final ImageView filterView;
    public final vl.a_2 surfaceView;
    public final BrushLayer brushLayer;
    public MosaicModel mosaicModel = new MosaicModel();
    public Bitmap currentBitmap;
    public int drawMode = MODE_PAINT;
    public boolean brushDrawingMode;
    public MagicBrushTool currentMagicBrush;
    public final List<Bitmap> magicBitmaps = new ArrayList<>();

    public MagicBrushView(Context context) {
        this(context, null);
    }

    public MagicBrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        filterView = new ImageView(context);
        filterView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(filterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView = new vl.a_2(context);
        brushLayer = new BrushLayer(context);
        addView(brushLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows a new photo; the filtered layer starts as the plain photo. */
    public void setImageSource(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        filterView.setImageBitmap(bitmap);
        requestLayout();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap bitmap = currentBitmap;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap == null || maxWidth == 0 || maxHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Fits the photo inside the space given, keeping its aspect ratio.
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setBrushDrawingMode(boolean enabled) {
        brushDrawingMode = enabled;
        brushLayer.setClickable(enabled);
    }

    public void setBrushEnabled(boolean enabled) {
        setBrushDrawingMode(enabled);
    }

    public void enableDrawing(boolean enabled) {
        setBrushDrawingMode(enabled);
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    /** Switches to erasing with the eraser size, drawing on. */
    public void enableEraser() {
        drawMode = MODE_ERASE;
        setBrushDrawingMode(true);
    }

    public void setBrushColor(int color) {
        mosaicModel.setBrushColor(color);
    }

    public void setCurrentMagicBrush(MagicBrushTool brush) {
        currentMagicBrush = brush;
        magicBitmaps.clear();
        if (brush != null) {
            for (Integer res : brush.drawables) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
                if (bitmap != null) {
                    magicBitmaps.add(bitmap);
                }
            }
        }
    }

    public boolean undo() {
        boolean done = mosaicModel.undo();
        brushLayer.invalidate();
        return done;
    }

    public boolean redo() {
        boolean done = mosaicModel.redo();
        brushLayer.invalidate();
        return done;
    }

    public void clearBrush() {
        mosaicModel.clear();
        brushLayer.invalidate();
    }

    /** The photo as shown (filtered) with the strokes, at the photo's own size. */
    public Bitmap renderImage() {
        Bitmap source = currentBitmap;
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(source.getWidth() / (float) getWidth(), source.getHeight() / (float) getHeight());
        draw(canvas);
        return result;
    }

    /** A magic brush stroke: pictures stamped at points along the finger. */
    public static final class StampPiece extends MosaicModel.MosaicPiece {
        public final List<Bitmap> bitmaps = new ArrayList<>();
        public final List<float[]> points = new ArrayList<>();

        public StampPiece(Path path, Paint paint) {
            super(path, paint);
        }

        public void draw(Canvas canvas) {
            for (int i = 0; i < points.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                float[] point = points.get(i);
                float half = point[2] / 2.0f;
                android.graphics.RectF rect = new android.graphics.RectF(point[0] - half, point[1] - half, point[0] + half, point[1] + half);
                canvas.drawBitmap(bitmap, null, rect, paint);
            }
        }
    }

    /** The transparent layer that takes the finger and draws the strokes. */
    public final class BrushLayer extends View {
        private Path path;
        private Paint paint;
        private StampPiece stamp;
        private float lastX;
        private float lastY;

        public BrushLayer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            for (MosaicModel.MosaicPiece piece : mosaicModel.paths) {
                if (piece instanceof StampPiece) {
                    ((StampPiece) piece).draw(canvas);
                } else {
                    canvas.drawPath(piece.path, piece.paint);
                }
            }
            if (stamp != null) {
                stamp.draw(canvas);
            } else if (path != null) {
                canvas.drawPath(path, paint);
            }
            canvas.restoreToCount(layer);
        }

        private Paint newPaint() {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeCap(Paint.Cap.ROUND);
            if (drawMode == MODE_ERASE) {
                p.setStrokeWidth(mosaicModel.eraserSize);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                p.setStrokeWidth(mosaicModel.brushSize);
                p.setColor(mosaicModel.brushColor);
                p.setAlpha(mosaicModel.opacity);
            }
            return p;
        }

        private void addStamp(float x, float y) {
            if (magicBitmaps.isEmpty()) {
                return;
            }
            stamp.bitmaps.add(magicBitmaps.get(stamp.points.size() % magicBitmaps.size()));
            stamp.points.add(new float[]{x, y, mosaicModel.brushSize * 2.0f});
            lastX = x;
            lastY = y;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!brushDrawingMode) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    paint = newPaint();
                    path = new Path();
                    path.moveTo(x, y);
                    if (drawMode == MODE_MAGIC) {
                        stamp = new StampPiece(path, paint);
                        addStamp(x, y);
                    }
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (path == null) {
                        return false;
                    }
                    if (stamp != null) {
                        // A new picture each time the finger has moved a brush width.
                        if (Math.hypot(x - lastX, y - lastY) >= mosaicModel.brushSize * 2.0f) {
                            addStamp(x, y);
                        }
                    } else {
                        path.quadTo(lastX, lastY, (x + lastX) / 2.0f, (y + lastY) / 2.0f);
                        lastX = x;
                        lastY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (path == null) {
                        return false;
                    }
                    if (stamp != null) {
                        if (!stamp.points.isEmpty()) {
                            mosaicModel.add(stamp);
                        }
                    } else {
                        path.lineTo(x, y);
                        mosaicModel.add(new MosaicModel.MosaicPiece(path, paint));
                    }
                    path = null;
                    stamp = null;
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }
    }
}
