package app.puzzle.line;

import com.norriza.editor.features.puzzle.PuzzleLayout;

import java.util.ArrayList;

/**
 * Collage layouts cut by straight horizontal and vertical lines. lineSize is the layout's number
 * among the straight layouts for its photo count.
 */
public final class LinePuzzleLayout extends PuzzleLayout {

    public final int lineSize;

    public LinePuzzleLayout(int pieceCount, int lineSize) {
        super(template(pieceCount, lineSize));
        this.lineSize = lineSize;
    }

    @Override
    public Info getLayoutInfo() {
        return fillInfo(Info.TYPE_LINE, lineSize);
    }

    public static int getThemeCount(int pieceCount) {
        return themes(pieceCount).length;
    }

    private static float[][] template(int pieceCount, int theme) {
        Object[] themes = themes(pieceCount);
        return (float[][]) themes[Math.max(0, Math.min(theme, themes.length - 1))];
    }

    private static Object[] themes(int n) {
        switch (n) {
            case 1:
                return new Object[]{rows(1)};
            case 2:
                return new Object[]{cols(1, 1), rows(1, 1), split(true, 1f / 3f), split(false, 1f / 3f)};
            case 3:
                return new Object[]{cols(1, 1, 1), rows(1, 1, 1), cols(1, 2), cols(2, 1), rows(1, 2), rows(2, 1)};
            case 4:
                return new Object[]{rows(2, 2), cols(1, 1, 1, 1), rows(1, 1, 1, 1), rows(1, 3), rows(3, 1), cols(1, 3), cols(3, 1)};
            case 5:
                return new Object[]{rows(2, 3), rows(3, 2), cols(2, 3), cols(3, 2), rows(1, 2, 2), cols(1, 2, 2)};
            case 6:
                return new Object[]{rows(3, 3), cols(3, 3), rows(2, 2, 2), cols(2, 2, 2), rows(1, 2, 3)};
            case 7:
                return new Object[]{rows(3, 4), rows(4, 3), cols(3, 4), rows(2, 3, 2), cols(2, 3, 2)};
            case 8:
                return new Object[]{rows(4, 4), cols(4, 4), rows(3, 2, 3), cols(3, 2, 3)};
            default:
                return new Object[]{rows(3, 3, 3), rows(2, 3, 4), cols(3, 3, 3)};
        }
    }

    /** Equal-height rows, each split into the given number of equal columns. */
    private static float[][] rows(int... counts) {
        ArrayList<float[]> list = new ArrayList<>();
        for (int r = 0; r < counts.length; r++) {
            float top = (float) r / counts.length, bottom = (float) (r + 1) / counts.length;
            for (int c = 0; c < counts[r]; c++) {
                list.add(rect((float) c / counts[r], top, (float) (c + 1) / counts[r], bottom));
            }
        }
        return list.toArray(new float[0][]);
    }

    /** Equal-width columns, each split into the given number of equal rows. */
    private static float[][] cols(int... counts) {
        ArrayList<float[]> list = new ArrayList<>();
        for (int c = 0; c < counts.length; c++) {
            float left = (float) c / counts.length, right = (float) (c + 1) / counts.length;
            for (int r = 0; r < counts[c]; r++) {
                list.add(rect(left, (float) r / counts[c], right, (float) (r + 1) / counts[c]));
            }
        }
        return list.toArray(new float[0][]);
    }

    /** Two areas split at the given fraction, side by side or one above the other. */
    private static float[][] split(boolean sideBySide, float at) {
        return sideBySide
                ? new float[][]{rect(0f, 0f, at, 1f), rect(at, 0f, 1f, 1f)}
                : new float[][]{rect(0f, 0f, 1f, at), rect(0f, at, 1f, 1f)};
    }
}
