package com.norriza.editor.features.puzzle;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.editor.matrix.PuzzleMatrixUtils;

/**
 * One photo placed in one area of the collage. matrix maps the photo onto the view; the photo is
 * drawn clipped to its area's path.
 */
public final class PuzzlePieceController {

    public Bitmap bitmap;
    public Drawable drawable;
    public PuzzleArea area;
    public final Matrix matrix = new Matrix();
    /** The photo's corners in its own coordinates. */
    public final float[] srcPoints = new float[8];
    /** srcPoints mapped through matrix. */
    public final float[] mappedPoints = new float[8];
    public final RectF mappedBound = new RectF();
    public final PointF mappedCenterPoint = new PointF();

    public PuzzlePieceController(Resources resources, Bitmap bitmap, PuzzleArea area) {
        this.area = area;
        setBitmap(resources, bitmap);
    }

    public void setBitmap(Resources resources, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.drawable = new BitmapDrawable(resources, bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float[] corners = PuzzleMatrixUtils.getCornerPoints(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        System.arraycopy(corners, 0, srcPoints, 0, 8);
        fillArea();
    }

    public int getWidth() {
        return Math.max(1, drawable.getBounds().width());
    }

    public int getHeight() {
        return Math.max(1, drawable.getBounds().height());
    }

    /** Scales the photo to cover its area and centres it there (centre crop). */
    public void fillArea() {
        RectF rect = area.getAreaRect();
        float scale = Math.max(rect.width() / getWidth(), rect.height() / getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(rect.centerX() - getWidth() * scale / 2f, rect.centerY() - getHeight() * scale / 2f);
        refresh();
    }

    public void mapBound() {
        matrix.mapRect(mappedBound, new RectF(0, 0, getWidth(), getHeight()));
    }

    public float getMatrixAngle() {
        return PuzzleMatrixUtils.getAngle(matrix);
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        refresh();
    }

    public void scale(float factor, float px, float py) {
        matrix.postScale(factor, factor, px, py);
        refresh();
    }

    /** Recomputes the mapped corners, bounds and centre from matrix. */
    public void refresh() {
        matrix.mapPoints(mappedPoints, srcPoints);
        mapBound();
        mappedCenterPoint.set(mappedBound.centerX(), mappedBound.centerY());
    }

    /**
     * After a gesture: scales the photo up if it no longer covers its area, then shifts it so no
     * gap is left at any side.
     */
    public void fitArea() {
        float minScale = PuzzleMatrixUtils.getMinScale(this);
        float scale = PuzzleMatrixUtils.getScale(matrix);
        if (scale < minScale) {
            mapBound();
            matrix.postScale(minScale / scale, minScale / scale, mappedBound.centerX(), mappedBound.centerY());
        }
        Matrix rotate = new Matrix();
        rotate.setRotate(-getMatrixAngle());
        float[] piecePoints = new float[8];
        matrix.mapPoints(piecePoints, srcPoints);
        rotate.mapPoints(piecePoints);
        float[] areaPoints = PuzzleMatrixUtils.getCornerPoints(area.getAreaRect());
        rotate.mapPoints(areaPoints);
        RectF pieceRect = PuzzleMatrixUtils.trapToRect(piecePoints);
        RectF areaRect = PuzzleMatrixUtils.trapToRect(areaPoints);
        float[] offsets = {Math.max(0f, pieceRect.left - areaRect.left), Math.max(0f, pieceRect.top - areaRect.top),
                Math.min(0f, pieceRect.right - areaRect.right), Math.min(0f, pieceRect.bottom - areaRect.bottom)};
        rotate.setRotate(getMatrixAngle());
        rotate.mapPoints(offsets);
        matrix.postTranslate(-(offsets[2] + offsets[0]), -(offsets[3] + offsets[1]));
        refresh();
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(area.getPath());
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
