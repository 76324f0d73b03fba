package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

/**
 * Views of layout_font_trans: close button, opacity slider and its value label.
 */
public final class FontTransBinding {
    public final RelativeLayout root;
    public final ImageView closeButton;
    public final Slider slider;
    public final Slider opacitySlider;
    public final TextView opacityText;

    public FontTransBinding(RelativeLayout root, ImageView closeButton, Slider slider, TextView opacityText) {
        this.root = root;
        this.closeButton = closeButton;
        this.slider = slider;
        this.opacitySlider = slider;
        this.opacityText = opacityText;
    }
}
