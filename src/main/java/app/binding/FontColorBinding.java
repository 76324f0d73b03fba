package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout_font_color: close button, the swatch that opens the full palette, and the
 * preset colour list.
 */
public final class FontColorBinding {
    public final RelativeLayout root;
    public final ImageView closeButton;
    public final ImageView colorPreview;
    public final RecyclerView colorRecycler;

    public FontColorBinding(RelativeLayout root, ImageView closeButton, ImageView colorPreview, RecyclerView colorRecycler) {
        this.root = root;
        this.closeButton = closeButton;
        this.colorPreview = colorPreview;
        this.colorRecycler = colorRecycler;
    }
}
