package com.norriza.editor.PhotoEditor;

import android.graphics.Bitmap;

/**
 * Puts pictures and filters on a PhotoEditorView. A picture coming back from another tool (square
 * fit, splash, blur) replaces the photo; with clearStrokes the brush strokes and the filter, which
 * that picture already holds, are dropped.
 */
public class PhotoEditor {
    public final PhotoEditorView view;
    /** The same view, under the names the brush tools use. */
    public final PhotoEditorView brushView;
    public final PhotoEditorView drawingView;

    public PhotoEditor(PhotoEditorView view) {
        this.view = view;
        this.brushView = view;
        this.drawingView = view;
    }

    /** A photo loaded back from another screen replaces the current one. */
    public void load(Bitmap bitmap, android.net.Uri uri) {
        setImage(bitmap, true);
    }

    public void enableDrawing(boolean enabled) {
        view.setBrushDrawingMode(enabled);
    }

    public void setBrushEnabled(boolean enabled) {
        view.setBrushDrawingMode(enabled);
    }

    public void setImage(Bitmap bitmap, boolean clearStrokes) {
        if (clearStrokes) {
            view.clearBrush();
            view.filterName = "";
            view.setFilterIntensity(1.0f);
        }
        view.setImageSource(bitmap);
    }

    public void applyBitmap(Bitmap bitmap, boolean clearStrokes) {
        setImage(bitmap, clearStrokes);
    }

    public void setFilterEffect(String name) {
        view.setFilterEffect(name);
    }

    public void setFilterIntensity(float intensity) {
        view.setFilterIntensity(intensity);
    }

    public void setBrushDrawingMode(boolean enabled) {
        view.setBrushDrawingMode(enabled);
    }

    public Bitmap getCurrentBitmap() {
        return view.renderPhoto();
    }
}
