package brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The movable shape of the splash and blur tools: the mask cuts its shape out of the layer it is
 * drawn on (showing what lies beneath), and the frame (or shadow) is drawn over it, both placed by
 * one matrix.
 */
public class DrawHelper {
    public Bitmap mask;
    public Bitmap frame;
    public final Matrix matrix = new Matrix();
    public boolean enabled = true;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public DrawHelper(Bitmap mask, Bitmap frame) {
        this.mask = mask;
        this.frame = frame;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public int getWidth() {
        return mask != null ? mask.getWidth() : frame != null ? frame.getWidth() : 0;
    }

    public int getHeight() {
        return mask != null ? mask.getHeight() : frame != null ? frame.getHeight() : 0;
    }

    public void draw(Canvas canvas) {
        if (mask != null) {
            canvas.drawBitmap(mask, matrix, maskPaint);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, matrix, framePaint);
        }
    }

    /** Whether a point of the view falls inside the shape's box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    public void release() {
        mask = null;
        frame = null;
    }
}
