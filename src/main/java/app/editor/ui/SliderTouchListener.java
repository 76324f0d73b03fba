/*
 * Ends an undo-tracking drag on the transparency slider. When the touch stops, it clears
 * isTracking and stores the final value as sliderValue, so the change listener pushes a fresh undo
 * state on the next drag.
 */
package app.editor.ui;

import com.google.android.material.slider.Slider;


public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final StickerTransparencyFragment fragment;

    public SliderTouchListener(StickerTransparencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
        Slider slider = (Slider) obj;
        StickerTransparencyFragment stickerTransparencyFragment = this.fragment;
        stickerTransparencyFragment.isTracking = false;
        stickerTransparencyFragment.sliderValue = slider.getValue();
    }

    @Override
    public final void onStartTrackingTouch(Slider obj) {
    }
}
