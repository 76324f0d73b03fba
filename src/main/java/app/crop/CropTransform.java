/*
 * Positions a width-by-height box on screen through one affine Matrix and reads geometry back from
 * it. Subclasses supply size, drawing and style settings. The base maps the box's corners and
 * center through the matrix, recovers rotation and uniform scale from its values, and computes the
 * axis-aligned box around the mapped corners. The scratch arrays and the bounds rect are reused by
 * every call, so a result from getMappedBounds or its four getters is overwritten by the next such
 * call.
 */
package app.crop;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class CropTransform implements Cloneable {
    /**
     * Live transform from local box coordinates to the drawing surface; getMatrix returns this
     * same instance, so edits made through it move the box.
     */
    public final Matrix matrix;
    public final float[] cornerPoints;
    public final float[] tempPoints;
    public final float[] anchorPoints;
    public final float[] centerPoint;
    public final RectF bounds;
    public final float scaleX;
    public final float scaleY;
    public final float[] matrixValues;

    public CropTransform() {
        this.matrix = new Matrix();
        this.cornerPoints = new float[8];
        this.tempPoints = new float[8];
        this.anchorPoints = new float[8];
        this.centerPoint = new float[2];
        this.bounds = new RectF();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.matrixValues = new float[9];
    }

    public abstract void draw(Canvas canvas);

    public abstract String getLabel();

    public abstract float getAspectRatio();

    public abstract float getMinScale();

    public abstract float getMaxScale();

    public abstract int getWidth();

    public abstract int getMaxWidth();

    public abstract int getHeight();

    /** Same as getHeight(), under the name the export code uses. */
    public int getHeight2() {
        return getHeight();
    }

    public abstract int getMaxHeight();

    public abstract boolean isFlipped();

    public abstract boolean isVisible();

    public abstract boolean isRotatable();

    public abstract boolean isFixedAspect();

    public abstract void setFrameColor(int color);

    public abstract void setFixedAspectEnabled(boolean enabled);

    public abstract void setGridVisible(boolean visible);

    public abstract void setScale(float scale);

    public abstract void setLabel(String frameLabel);

    /**
     * Writes the corners as x,y pairs in the order top-left, top-right, bottom-left, bottom-right,
     * so points needs at least 8 slots; getMappedBounds depends only on the set of corners, not on
     * this order.
     */
    public final void fillBoundsPoints(float[] points) {
        points[0] = 0.0f;
        points[1] = 0.0f;
        points[2] = getWidth();
        points[3] = 0.0f;
        points[4] = 0.0f;
        points[5] = getHeight();
        points[6] = getWidth();
        points[7] = getHeight();
    }

    public final void getCenter(PointF outCenter) {
        float width = getWidth() * 1.0f;
        float height = (getHeight() * 1.0f) / 2.0f;
        outCenter.set(width / 2.0f, height);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * For a pure rotation by t, the matrix holds cos t at index 0 and -sin t at index 1, so -atan2
     * gives t back; a 90-degree turn has 0 and -1 there and returns 90.
     */
    public final float getRotation() {
        float[] values = this.matrixValues;
        this.matrix.getValues(values);
        float skew = values[1];
        this.matrix.getValues(values);
        return (float) Math.toDegrees(-Math.atan2(skew, values[0]));
    }

    public final void mapCenter(PointF outCenter, float[] dst, float[] src) {
        getCenter(outCenter);
        src[0] = outCenter.x;
        src[1] = outCenter.y;
        mapPoints(dst, src);
        outCenter.set(dst[0], dst[1]);
    }

    public final void mapPoints(float[] dst, float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    public final Matrix getMatrix() {
        return this.matrix;
    }

    /**
     * Length of the first column (indices 0 and 3), which equals the uniform scale under any
     * rotation: scale 2 turned 90 degrees has 0 and 2 there and returns 2.
     */
    public final float getScale() {
        float[] values = new float[9];
        this.matrix.getValues(values);
        return (float) Math.sqrt((values[3] * values[3]) + (values[0] * values[0]));
    }

    /**
     * Copies the values into the owned matrix rather than keeping the argument, so later changes
     * to the argument do not move the box.
     */
    public final void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    /**
     * Box around the four mapped corners, kept in the shared bounds rect. For example, a 100 x 50
     * layer moved by (10, 20) gives left 10, top 20, width 100 and height 50.
     */
    public final RectF getMappedBounds() {
        fillBoundsPoints(this.cornerPoints);
        mapPoints(this.tempPoints, this.cornerPoints);
        float[] points = this.tempPoints;
        this.bounds.set(points[0], points[1], points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            this.bounds.union(points[i], points[i + 1]);
        }
        return this.bounds;
    }

    public final float getLeft() {
        return getMappedBounds().left;
    }

    public final float getTop() {
        return getMappedBounds().top;
    }

    public final float getBoundsWidth() {
        return getMappedBounds().width();
    }

    public final float getBoundsHeight() {
        return getMappedBounds().height();
    }
}
