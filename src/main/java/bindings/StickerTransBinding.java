package bindings;

import android.view.View;

/**
 * Views of layout_sticker_trans. StickerTransparencyFragment builds it empty and fills the fields
 * one by one after its lookups, so they are not final; the int picks nothing and is kept as given.
 */
public final class StickerTransBinding {
    public final int variant;
    public View root;
    public View closeIcon;
    public View slider;
    public View valueText;

    public StickerTransBinding(int variant) {
        this.variant = variant;
    }
}
