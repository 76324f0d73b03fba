/*
 * Applies slider changes to the canvas for one of two fragments, chosen by mode. Mode 0 treats the
 * value as sticker alpha for a StickerTransparencyFragment; any other mode treats it as text line
 * spacing for a TextEditFragment. Only changes made by the user are applied. Before the first
 * applied change of a drag, when the value differs from the fragment's sliderValue and isTracking
 * is false, it pushes one undo state and sets isTracking, so a whole drag is undone in one step.
 * For the transparency panel, SliderTouchListener clears the flag when the drag ends.
 */
package app.editor.ui;

import android.text.Layout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.model.ElementLayer;
import app.poster.fragment.TextEditFragment;
import com.google.android.material.slider.Slider;


public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int mode;
    /**
     * The target is cast to a fragment type by mode, so a mismatched pair throws
     * ClassCastException on the first change.
     */
    public final Fragment target;

    public SliderChangeListener(Fragment target, int i) {
        this.mode = i;
        this.target = target;
    }

    public final void onValueChanged(float value, boolean fromUser) {
        int i = this.mode;
        Fragment fragment = this.target;
        switch (i) {
            case 0:
                StickerTransparencyFragment stickerTransparencyFragment = (StickerTransparencyFragment) fragment;
                if (fromUser) {
                    LayerElement layerElement = stickerTransparencyFragment.sticker;
                    if (layerElement != null) {
                        if (stickerTransparencyFragment.sliderValue != value && !stickerTransparencyFragment.isTracking) {
                            stickerTransparencyFragment.isTracking = true;
                            stickerTransparencyFragment.activity.templateFragment.binding.canvasView.pushUndoState();
                        }
                        float f = value;
                        // Integer math: value 128 gives 128*100/255 = 50, which is shown as the
                        // percent label. The layer opacity stores the same 50, and the drawable
                        // alpha gets the raw 128.
                        int round = Math.round(f) * 100 / 255;
                        int round2 = Math.round(f);
                        layerElement.getLayer().opacity = (round2 * 100) / 255;
                        layerElement.getDrawable().setAlpha(round2);
                        stickerTransparencyFragment.activity.templateFragment.binding.canvasView.invalidate();
                        ((TextView) stickerTransparencyFragment.binding.valueText).setText(String.valueOf(round));
                        return;
                    }
                    return;
                }
                return;
            default:
                TextEditFragment textEditFragment = (TextEditFragment) fragment;
                if (fromUser) {
                    try {
                        if (textEditFragment.sliderValue != value && !textEditFragment.isTracking) {
                            textEditFragment.isTracking = true;
                            textEditFragment.activity.templateFragment.editor.canvas.pushUndoState();
                        }
                        TextLayer textLayer = textEditFragment.editItem;
                        ElementLayer layer = textLayer.getLayer();
                        layer.spacing.line = value;
                        Layout.Alignment alignment = layer.format.alignment2;
                        // Re-measuring with the current alignment and setting the size keeps the
                        // layer's bounds in step with the new spacing before the redraw.
                        textLayer.setSize(textLayer.measureContent(alignment, true));
                        textEditFragment.activity.templateFragment.editor.canvas.invalidate();
                        TextEditFragment.updateLabel((TextView) textEditFragment.binding.valueLabel, textEditFragment.editItem.getLayer().spacing.line);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        int i = this.mode;
        switch (i) {
            case 0:
                onValueChanged(value, fromUser);
                return;
            default:
                onValueChanged(value, fromUser);
                return;
        }
    }
}
