package app.editor.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The strokes of a brush layer: each piece is a path with the paint it was drawn with, in drawing
 * order, plus the brush settings the next stroke takes and the undo/redo stacks.
 */
public class MosaicModel {
    public final List<MosaicPiece> paths = new ArrayList<>();
    public final Stack<MosaicPiece> undoStack = new Stack<>();
    public final Stack<MosaicPiece> redoStack = new Stack<>();
    public float brushSize = 25.0f;
    public float eraserSize = 25.0f;
    public int brushColor = Color.BLACK;
    public int opacity = 255;

    public void setBrushSize(float size) {
        this.brushSize = size;
    }

    public void setBrushEraserSize(float size) {
        this.eraserSize = size;
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /** Adds a finished stroke; a new stroke clears what could be redone. */
    public void add(MosaicPiece piece) {
        paths.add(piece);
        undoStack.push(piece);
        redoStack.clear();
    }

    public boolean undo() {
        if (undoStack.empty()) {
            return false;
        }
        MosaicPiece piece = undoStack.pop();
        paths.remove(piece);
        redoStack.push(piece);
        return true;
    }

    public boolean redo() {
        if (redoStack.empty()) {
            return false;
        }
        MosaicPiece piece = redoStack.pop();
        paths.add(piece);
        undoStack.push(piece);
        return true;
    }

    public void clear() {
        paths.clear();
        undoStack.clear();
        redoStack.clear();
    }

    /** One stroke: its path and a copy of the paint it was drawn with. */
    public static class MosaicPiece {
        public final Path path;
        public final Paint paint;

        public MosaicPiece(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
