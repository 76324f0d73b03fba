package app.editor.brush;

import android.content.Context;

import java.util.List;

/**
 * One entry of the magic brush list: the icon shown in the list and the drawables the brush paints
 * with.
 */
public final class MagicBrushTool {
    public final int iconRes;
    public final List<Integer> drawables;
    public final Context context;

    public MagicBrushTool(int iconRes, List<Integer> drawables, Context context) {
        this.iconRes = iconRes;
        this.drawables = drawables;
        this.context = context;
    }
}
