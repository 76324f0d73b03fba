package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norriza.art.views.CanvasView;
import com.norriza.utils.views.AspectRatioRelativeLayout;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Views of one editor page (layout template_editor), bound by TemplateEditorFragment. The root is
 * the zoom layout, so root and zoomLayout are the same view.
 */
public final class CanvasBinding {
    public final ZoomLayout root;

    public final CanvasView canvasView;

    /** The same view as canvasView. */
    public final CanvasView canvas;

    public final ImageView drawlines;

    public final AspectRatioRelativeLayout ratioLayout;

    public final RelativeLayout relMainLay;

    public final ZoomLayout zoomLayout;

    /** The same view as canvasView, under the names the export, save and copy code use. */
    public final CanvasView stickerView;
    public final CanvasView posterView;

    public CanvasBinding(ZoomLayout root, CanvasView canvasView, ImageView drawlines,
            AspectRatioRelativeLayout ratioLayout, RelativeLayout relMainLay, ZoomLayout zoomLayout) {
        this.root = root;
        this.canvasView = canvasView;
        this.canvas = canvasView;
        this.stickerView = canvasView;
        this.posterView = canvasView;
        this.drawlines = drawlines;
        this.ratioLayout = ratioLayout;
        this.relMainLay = relMainLay;
        this.zoomLayout = zoomLayout;
    }
}
