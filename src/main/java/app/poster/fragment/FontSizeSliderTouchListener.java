package app.poster.fragment;

import com.google.android.material.slider.Slider;

/**
 * On stop, clears sliderTouched and stores the current slider value as lastValue. The next user
 * change then saves state once.
 */
public final class FontSizeSliderTouchListener implements Slider.OnSliderTouchListener {
    public final FontSizeFragment fragment;

    public FontSizeSliderTouchListener(FontSizeFragment fontSizeFragment) {
        this.fragment = fontSizeFragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider source) {
    }

    @Override
    public final void onStopTrackingTouch(Slider source) {
        Slider slider = (Slider) source;
        this.fragment.sliderTouched = false;
        this.fragment.lastValue = slider.getValue();
    }
}
