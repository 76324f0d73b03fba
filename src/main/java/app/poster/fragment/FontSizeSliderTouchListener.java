package app.poster.fragment;

import com.google.android.material.slider.Slider;

import ge.b_2;

/**
 * On a, clears sliderTouched and stores the current slider value as lastValue. The next user
 * change then saves state once.
 */
public final class FontSizeSliderTouchListener implements b_2 {
    public final FontSizeFragment fragment;

    public FontSizeSliderTouchListener(FontSizeFragment fontSizeFragment) {
        this.fragment = fontSizeFragment;
    }

    @Override
    public final void i(Object source) {
    }

    @Override
    public final void a(Object source) {
        Slider slider = (Slider) source;
        this.fragment.sliderTouched = false;
        this.fragment.lastValue = slider.getValue();
    }
}
