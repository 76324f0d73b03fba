package app.editor.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.norriza.editor.features.puzzle.PuzzlePieceController;

/**
 * Matrix helpers for collage pieces: scale and angle of a matrix, corner lists and their bounds.
 */
public final class PuzzleMatrixUtils {

    /** Scratch matrix for callers on the UI thread; reset it before use. */
    public static final Matrix tempMatrix = new Matrix();

    private PuzzleMatrixUtils() {
    }

    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public static float getAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(-Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    /**
     * The smallest scale at which the piece, turned by its current angle, still covers its whole
     * area.
     */
    public static float getMinScale(PuzzlePieceController piece) {
        RectF area = piece.area.getAreaRect();
        double radians = Math.toRadians(piece.getMatrixAngle());
        float cos = (float) Math.abs(Math.cos(radians)), sin = (float) Math.abs(Math.sin(radians));
        // The area's size measured along the piece's own (rotated) axes.
        float needWidth = area.width() * cos + area.height() * sin;
        float needHeight = area.width() * sin + area.height() * cos;
        return Math.max(needWidth / piece.getWidth(), needHeight / piece.getHeight());
    }

    public static float[] getCornerPoints(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    /** The axis-aligned bounds of a list of x, y points. */
    public static RectF trapToRect(float[] points) {
        RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10f) / 10f;
            float y = Math.round(points[i] * 10f) / 10f;
            rect.left = Math.min(rect.left, x);
            rect.top = Math.min(rect.top, y);
            rect.right = Math.max(rect.right, x);
            rect.bottom = Math.max(rect.bottom, y);
        }
        rect.sort();
        return rect;
    }
}
