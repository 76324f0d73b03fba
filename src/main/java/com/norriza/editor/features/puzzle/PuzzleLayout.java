package com.norriza.editor.features.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A collage grid: a fixed list of areas in unit coordinates, laid into the view's bounds with the
 * current padding (gap around each area) and radian (corner radius).
 */
public abstract class PuzzleLayout {

    /** What is needed to build a fresh copy of a layout (see PuzzleLayoutFactory). */
    public static final class Info {
        public static final int TYPE_LINE = 0;
        public static final int TYPE_ANGLE = 1;

        public int type;
        public int pieceCount;
        public int theme;
        public float padding;
        public float radian;
    }

    public final ArrayList<PuzzleArea> areas = new ArrayList<>();
    public final RectF bounds = new RectF();
    public float padding;
    public float radian;

    protected PuzzleLayout(float[][] template) {
        for (float[] corners : template) {
            areas.add(new PuzzleArea(corners));
        }
    }

    public abstract Info getLayoutInfo();

    protected Info fillInfo(int type, int theme) {
        Info info = new Info();
        info.type = type;
        info.pieceCount = getAreaCount();
        info.theme = theme;
        info.padding = padding;
        info.radian = radian;
        return info;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public PuzzleArea getArea(int position) {
        return areas.get(position);
    }

    public void setPadding(float padding) {
        this.padding = padding;
        layout(bounds);
    }

    public void setRadian(float radian) {
        this.radian = radian;
        layout(bounds);
    }

    public void layout(RectF bounds) {
        this.bounds.set(bounds);
        for (PuzzleArea area : areas) {
            area.layout(this.bounds, padding, radian);
        }
    }

    /** A rectangle l, t, r, b in unit coordinates as four clockwise corners. */
    protected static float[] rect(float l, float t, float r, float b) {
        return new float[]{l, t, r, t, r, b, l, b};
    }
}
