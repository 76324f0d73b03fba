package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout_create_new (the size picker): close button, custom-size row and the list of
 * preset sizes.
 */
public final class FontSizeBinding {
    public final LinearLayout root;
    public final AppCompatImageView closeButton;
    public final LinearLayout customLayout;
    public final RecyclerView recyclerView;

    public FontSizeBinding(LinearLayout root, AppCompatImageView closeButton, LinearLayout customLayout, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.customLayout = customLayout;
        this.recyclerView = recyclerView;
    }
}
