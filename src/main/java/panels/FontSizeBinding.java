package panels;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.slider.Slider;

/**
 * Views of layout_font_size: the size field, the close button and the size slider.
 */
public final class FontSizeBinding {
    public final RelativeLayout root;
    public final AppCompatEditText editText;
    public final ImageView closeIcon;
    public final Slider slider;
    public final Slider sizeSlider;

    public FontSizeBinding(RelativeLayout root, AppCompatEditText editText, ImageView closeIcon, Slider slider) {
        this.root = root;
        this.editText = editText;
        this.closeIcon = closeIcon;
        this.slider = slider;
        this.sizeSlider = slider;
    }
}
