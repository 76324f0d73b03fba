package com.norriza.editor.features.puzzle;

import app.puzzle.angle.AnglePuzzleLayout;
import app.puzzle.line.LinePuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds collage layouts: a fresh copy from a layout's Info, or every layout for a photo count.
 */
public final class PuzzleLayoutFactory {

    private PuzzleLayoutFactory() {
    }

    public static PuzzleLayout create(PuzzleLayout.Info info) {
        PuzzleLayout layout = info.type == PuzzleLayout.Info.TYPE_ANGLE
                ? new AnglePuzzleLayout(info.pieceCount, info.theme)
                : new LinePuzzleLayout(info.pieceCount, info.theme);
        layout.padding = info.padding;
        layout.radian = info.radian;
        return layout;
    }

    /** Every straight layout for pieceCount photos, then the slanted ones. */
    public static List<PuzzleLayout> getLayouts(int pieceCount) {
        ArrayList<PuzzleLayout> list = new ArrayList<>();
        for (int i = 0; i < LinePuzzleLayout.getThemeCount(pieceCount); i++) {
            list.add(new LinePuzzleLayout(pieceCount, i));
        }
        for (int i = 0; i < AnglePuzzleLayout.getThemeCount(pieceCount); i++) {
            list.add(new AnglePuzzleLayout(pieceCount, i));
        }
        return list;
    }
}
