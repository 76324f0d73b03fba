package app.poster.fragment;

import com.google.android.material.slider.Slider;

/**
 * On stop, clears isDragging and stores the current slider value as lastTransparency. The next
 * user change then saves state once.
 */
public final class TransparencyChangeListener implements Slider.OnSliderTouchListener {
    public final FontTransparencyFragment fragment;

    public TransparencyChangeListener(FontTransparencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider source) {
    }

    @Override
    public final void onStopTrackingTouch(Slider source) {
        this.fragment.isDragging = false;
        this.fragment.lastTransparency = source.getValue();
    }
}
