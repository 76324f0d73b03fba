/*
 * Rescales the edited text layer while the user drags the font-size slider, and copies the
 * resulting size into the edit field.
 */
package app.poster.fragment;

import app.crop.TextLayer;
import com.google.android.material.slider.Slider;

public final class FontSizeSliderListener implements Slider.OnChangeListener {
    public final FontSizeFragment fragment;

    public FontSizeSliderListener(FontSizeFragment fontSizeFragment) {
        this.fragment = fontSizeFragment;
    }

    @Override
    public final void onValueChange(Slider source, float value, boolean fromUser) {
        onSliderValue(value, fromUser);
    }

    public final void onSliderValue(float value, boolean fromUser) {
        FontSizeFragment fontSizeFragment = this.fragment;
        // Changes made in code, such as the editor listener's setValue, arrive with fromUser false
        // and are ignored. They therefore neither rescale the layer nor push an undo state.
        if (fromUser) {
            // Save the state once per drag, before the first change
            if (fontSizeFragment.lastValue != value && !fontSizeFragment.sliderTouched) {
                fontSizeFragment.sliderTouched = true;
                fontSizeFragment.activity.templateFragment.binding.canvasView.pushUndoState();
            }
            fontSizeFragment.editItem.applyScale(value);
            fontSizeFragment.activity.templateFragment.binding.canvasView.invalidate();
            TextLayer textLayer = fontSizeFragment.editItem;
            float textSize = textLayer.getTextPaint().getTextSize();
            float[] values = new float[9];
            textLayer.matrix.getValues(values);
            // Index 4 of an Android Matrix is the y scale. A paint size of 20 under a y scale of
            // 1.5 is shown as 30.00.
            float fontSize = values[4] * textSize;
            fontSizeFragment.setSizeText(fontSize);
            return;
        }
        int flag = FontSizeFragment.NO_FLAG;
    }
}
