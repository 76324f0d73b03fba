package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

/**
 * Views of layout_font_space: close button, letter and line spacing sliders and their labels.
 * valueLabel is the line spacing label, the one the line spacing slider listener updates.
 */
public final class FontSpaceBinding {
    public final RelativeLayout root;
    public final ImageView closeButton;
    public final Slider letterSpacingSlider;
    public final TextView letterSpacingText;
    public final Slider lineSpacingSlider;
    public final TextView lineSpacingText;
    public final TextView valueLabel;

    public FontSpaceBinding(RelativeLayout root, ImageView closeButton, Slider letterSpacingSlider, TextView letterSpacingText,
            Slider lineSpacingSlider, TextView lineSpacingText) {
        this.root = root;
        this.closeButton = closeButton;
        this.letterSpacingSlider = letterSpacingSlider;
        this.letterSpacingText = letterSpacingText;
        this.lineSpacingSlider = lineSpacingSlider;
        this.lineSpacingText = lineSpacingText;
        this.valueLabel = lineSpacingText;
    }
}
