package app.poster.fragment;

import android.widget.TextView;

import app.crop.TextLayer;
import com.google.android.material.slider.Slider;

/**
 * Applies the slider (a 0..255 alpha) to textItem's opacity live. Changes not made by the user
 * are ignored; the label shows the opacity percent.
 */
public final class TransparencyTouchListener implements Slider.OnChangeListener {
    public final FontTransparencyFragment fragment;

    public TransparencyTouchListener(FontTransparencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider source, float value, boolean fromUser) {
        FontTransparencyFragment host = this.fragment;
        TextLayer textLayer = host.textItem;
        if (!fromUser || textLayer == null) {
            return;
        }
        // Save the state once per drag, before the first change
        if (host.lastTransparency != value && !host.isDragging) {
            host.isDragging = true;
            host.activity.templateFragment.binding.canvasView.pushUndoState();
        }
        int opacity = Math.round(value) * 100 / 255;
        textLayer.getLayer().opacity = opacity;
        host.activity.templateFragment.binding.canvasView.invalidate();
        ((TextView) host.binding.opacityText).setText(String.valueOf(opacity));
    }
}
