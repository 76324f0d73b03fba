package app.puzzle.angle;

import com.norriza.editor.features.puzzle.PuzzleLayout;

import java.util.ArrayList;

/**
 * Collage layouts cut by slanted lines. angle is the layout's number among the slanted layouts
 * for its photo count.
 */
public final class AnglePuzzleLayout extends PuzzleLayout {

    private static final float SLANT = 0.12f;

    public final int angle;

    public AnglePuzzleLayout(int pieceCount, int angle) {
        super(template(pieceCount, angle));
        this.angle = angle;
    }

    @Override
    public Info getLayoutInfo() {
        return fillInfo(Info.TYPE_ANGLE, angle);
    }

    /** Slanted layouts exist for 2 to 5 photos: columns or rows with tilted cuts, either way. */
    public static int getThemeCount(int pieceCount) {
        return pieceCount >= 2 && pieceCount <= 5 ? 4 : 0;
    }

    private static float[][] template(int pieceCount, int theme) {
        int n = Math.max(2, Math.min(pieceCount, 5));
        boolean columns = theme % 2 == 0;
        float tilt = theme < 2 ? SLANT : -SLANT;
        ArrayList<float[]> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Inner cuts lean by tilt; the outer edges stay straight.
            float a = (float) i / n, b = (float) (i + 1) / n;
            float aStart = i == 0 ? a : a + tilt / 2, aEnd = i == 0 ? a : a - tilt / 2;
            float bStart = i == n - 1 ? b : b + tilt / 2, bEnd = i == n - 1 ? b : b - tilt / 2;
            if (columns) {
                list.add(new float[]{aStart, 0f, bStart, 0f, bEnd, 1f, aEnd, 1f});
            } else {
                list.add(new float[]{0f, aEnd, 1f, aStart, 1f, bStart, 0f, bEnd});
            }
        }
        return list.toArray(new float[0][]);
    }
}
