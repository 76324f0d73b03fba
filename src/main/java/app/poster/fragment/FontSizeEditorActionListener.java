package app.poster.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.slider.Slider;

import app.crop.TextLayer;
import app.dialogs.ColorPalette;

/**
 * Applies a typed font size when the IME action fires. It then syncs the slider and the text field
 * with the size that results.
 */
public final class FontSizeEditorActionListener implements TextView.OnEditorActionListener {
    public final FontSizeFragment fragment;

    public FontSizeEditorActionListener(FontSizeFragment fontSizeFragment) {
        this.fragment = fontSizeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        FontSizeFragment fontSizeFragment = this.fragment;
        ColorPalette.hideKeyboard(fontSizeFragment.activity, (AppCompatEditText) fontSizeFragment.binding.editText);
        // saveState runs before parsing, so it is called even when the entry is rejected.
        fontSizeFragment.activity.templateFragment.binding.canvasView.pushUndoState();
        float enteredSize;
        try {
            enteredSize = Float.parseFloat(((AppCompatEditText) fontSizeFragment.binding.editText).getEditableText().toString());
        } catch (NumberFormatException e) {
            // Empty or non-numeric input leaves the size unchanged
            return false;
        }
        // Sizes under the slider's valueFrom (1), such as 0, are taken as that smallest size.
        fontSizeFragment.editItem.applyScale(Math.max(enteredSize, ((Slider) fontSizeFragment.binding.slider).getValueFrom()));
        fontSizeFragment.activity.templateFragment.binding.canvasView.invalidate();
        TextLayer textLayer = fontSizeFragment.editItem;
        float textSize = textLayer.getTextPaint().getTextSize();
        float[] values = new float[9];
        // For example, a paint size of 20 with a vertical scale of 1.5 gives a displayed size of
        // 30.
        textLayer.matrix.getValues(values);
        // Displayed size is the paint size times the vertical scale of the layer matrix
        float fontSize = values[4] * textSize;
        Slider slider = (Slider) fontSizeFragment.binding.slider;
        // Clamped to valueFrom and valueTo because Slider throws when its value is outside them.
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(fontSize, slider.getValueTo())));
        fontSizeFragment.setSizeText(fontSize);
        // Returning false leaves the default IME action handling in place.
        return false;
    }
}
