package com.norriza.editor.features.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * One cell of a collage layout: a convex four-cornered shape given in unit coordinates (0..1) of
 * the layout, placed into the view's bounds with the layout's padding and corner radius.
 */
public final class PuzzleArea {

    /** Corners in unit coordinates, clockwise from left-top: x0,y0, x1,y1, x2,y2, x3,y3. */
    public final float[] unitCorners;
    /** The same corners in view coordinates, before padding. */
    public final float[] corners = new float[8];
    /** Corners moved inwards by the padding. */
    public final float[] innerCorners = new float[8];
    public final Path path = new Path();
    private final RectF areaRect = new RectF();

    public PuzzleArea(float[] unitCorners) {
        this.unitCorners = unitCorners;
    }

    /** Places the area into bounds, moving every side inwards by padding and rounding corners by radian. */
    public void layout(RectF bounds, float padding, float radian) {
        for (int i = 0; i < 4; i++) {
            corners[i * 2] = bounds.left + unitCorners[i * 2] * bounds.width();
            corners[i * 2 + 1] = bounds.top + unitCorners[i * 2 + 1] * bounds.height();
        }
        insetCorners(padding);
        areaRect.set(innerCorners[0], innerCorners[1], innerCorners[0], innerCorners[1]);
        for (int i = 1; i < 4; i++) {
            areaRect.union(innerCorners[i * 2], innerCorners[i * 2 + 1]);
        }
        buildPath(radian);
    }

    // Each side is shifted along its inward normal; new corners are where neighbouring sides meet.
    private void insetCorners(float padding) {
        float[] lines = new float[12];
        for (int i = 0; i < 4; i++) {
            float x1 = corners[i * 2], y1 = corners[i * 2 + 1];
            float x2 = corners[((i + 1) % 4) * 2], y2 = corners[((i + 1) % 4) * 2 + 1];
            float dx = x2 - x1, dy = y2 - y1;
            float len = (float) Math.hypot(dx, dy);
            // Clockwise in screen coordinates, so the inward normal is (-dy, dx).
            float nx = len == 0 ? 0 : -dy / len, ny = len == 0 ? 0 : dx / len;
            lines[i * 3] = x1 + nx * padding;
            lines[i * 3 + 1] = y1 + ny * padding;
            lines[i * 3 + 2] = (float) Math.atan2(dy, dx);
        }
        for (int i = 0; i < 4; i++) {
            int prev = (i + 3) % 4;
            PointF p = intersect(lines[prev * 3], lines[prev * 3 + 1], lines[prev * 3 + 2],
                    lines[i * 3], lines[i * 3 + 1], lines[i * 3 + 2]);
            innerCorners[i * 2] = p.x;
            innerCorners[i * 2 + 1] = p.y;
        }
    }

    private static PointF intersect(float ax, float ay, float aAngle, float bx, float by, float bAngle) {
        float adx = (float) Math.cos(aAngle), ady = (float) Math.sin(aAngle);
        float bdx = (float) Math.cos(bAngle), bdy = (float) Math.sin(bAngle);
        float det = adx * bdy - ady * bdx;
        if (Math.abs(det) < 1e-6f) {
            return new PointF(bx, by);
        }
        float t = ((bx - ax) * bdy - (by - ay) * bdx) / det;
        return new PointF(ax + adx * t, ay + ady * t);
    }

    private void buildPath(float radian) {
        path.reset();
        for (int i = 0; i < 4; i++) {
            float cx = innerCorners[i * 2], cy = innerCorners[i * 2 + 1];
            float px = innerCorners[((i + 3) % 4) * 2], py = innerCorners[((i + 3) % 4) * 2 + 1];
            float nx = innerCorners[((i + 1) % 4) * 2], ny = innerCorners[((i + 1) % 4) * 2 + 1];
            float r = Math.min(radian, Math.min((float) Math.hypot(cx - px, cy - py),
                    (float) Math.hypot(nx - cx, ny - cy)) / 2f);
            PointF in = towards(cx, cy, px, py, r);
            PointF out = towards(cx, cy, nx, ny, r);
            if (i == 0) {
                path.moveTo(in.x, in.y);
            } else {
                path.lineTo(in.x, in.y);
            }
            path.quadTo(cx, cy, out.x, out.y);
        }
        path.close();
    }

    private static PointF towards(float fromX, float fromY, float toX, float toY, float distance) {
        float len = (float) Math.hypot(toX - fromX, toY - fromY);
        if (len == 0) {
            return new PointF(fromX, fromY);
        }
        return new PointF(fromX + (toX - fromX) * distance / len, fromY + (toY - fromY) * distance / len);
    }

    public RectF getAreaRect() {
        return areaRect;
    }

    public Path getPath() {
        return path;
    }

    public float centerX() {
        return areaRect.centerX();
    }

    public float centerY() {
        return areaRect.centerY();
    }

    public boolean contains(float x, float y) {
        Region clip = new Region((int) areaRect.left, (int) areaRect.top, (int) areaRect.right, (int) areaRect.bottom);
        Region region = new Region();
        region.setPath(path, clip);
        return region.contains((int) x, (int) y);
    }

    /** True when side i (from corner i to corner i+1) lies on the layout's outer border. */
    public boolean isOuterSide(int i) {
        float x1 = unitCorners[i * 2], y1 = unitCorners[i * 2 + 1];
        float x2 = unitCorners[((i + 1) % 4) * 2], y2 = unitCorners[((i + 1) % 4) * 2 + 1];
        return (x1 == 0f && x2 == 0f) || (x1 == 1f && x2 == 1f) || (y1 == 0f && y2 == 0f) || (y1 == 1f && y2 == 1f);
    }
}
