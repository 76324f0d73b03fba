package app.poster.fragment;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import java.util.Locale;

import app.binding.EditorPanelBinding2;
import app.binding.FontSpaceBinding;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import app.editor.model.ElementLayer;
import app.editor.ui.SliderChangeListener;

/**
 * Spacing tab of the text panel: letter spacing (slider at a thousand times the stored value) and
 * line spacing (slider at the stored value). editItem is set by TextPanelController.bindItem.
 * One drag is one undo step: the first changed value pushes the undo state and sets isTracking,
 * the end of the touch clears it.
 */
public class TextEditFragment extends Fragment {
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    public FontSpaceBinding binding;
    public TextLayer editItem;
    public float sliderValue = -1.0f;
    public boolean isTracking = false;

    /** Shows a spacing value with two decimals, e.g. 0.05 as "0.05". */
    public static void setValueText(TextView textView, float value) {
        textView.setText(String.format(Locale.US, "%.2f", Float.valueOf(value)));
    }

    /** Same as setValueText, for the label the line spacing listener refreshes. */
    public static void updateLabel(TextView textView, float value) {
        setValueText(textView, value);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_font_space, null, false);
        int id;
        missingId: {
            id = R.id.loutFontSpaceClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.sbLetterSpacing;
            Slider letterSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (letterSlider == null) break missingId;
            id = R.id.tvLetterSpacing;
            TextView letterText = (TextView) ViewBindings.findChildViewById(view, id);
            if (letterText == null) break missingId;
            id = R.id.sbLineSpacing;
            Slider lineSlider = (Slider) ViewBindings.findChildViewById(view, id);
            if (lineSlider == null) break missingId;
            id = R.id.tvLineSpacing;
            TextView lineText = (TextView) ViewBindings.findChildViewById(view, id);
            if (lineText == null) break missingId;

            this.binding = new FontSpaceBinding((RelativeLayout) view, closeButton, letterSlider, letterText, lineSlider, lineText);
            this.activity = (EditPosterActivity) requireActivity();
            this.editor = this.activity.binding.layoutTextController;

            // Close returns to the text tool row.
            closeButton.setOnClickListener(v -> {
                ViewUtils.show(this.activity, this.editor.txtHorizontalView, true);
                ViewUtils.hide(this.activity, this.editor.frameTextSpaceContainer, true);
            });

            Slider.OnSliderTouchListener touchListener = new Slider.OnSliderTouchListener() {
                @Override
                public void onStartTrackingTouch(@NonNull Slider slider) {
                    sliderValue = slider.getValue();
                }

                @Override
                public void onStopTrackingTouch(@NonNull Slider slider) {
                    isTracking = false;
                }
            };
            letterSlider.addOnSliderTouchListener(touchListener);
            lineSlider.addOnSliderTouchListener(touchListener);

            letterSlider.addOnChangeListener((slider, value, fromUser) -> onLetterSpacing(value, fromUser));
            // Line spacing goes through the panel's shared slider listener.
            lineSlider.addOnChangeListener(new SliderChangeListener(this, 1));
            return view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Letter spacing: the slider shows a thousand times the paint's letter spacing. */
    private void onLetterSpacing(float value, boolean fromUser) {
        if (!fromUser || this.editItem == null) {
            return;
        }
        if (this.sliderValue != value && !this.isTracking) {
            this.isTracking = true;
            this.activity.templateFragment.binding.canvasView.pushUndoState();
        }
        TextLayer textLayer = this.editItem;
        ElementLayer layer = textLayer.getLayer();
        layer.spacing.letter = value / 1000.0f;
        textLayer.getTextPaint().setLetterSpacing(layer.spacing.letter);
        Layout.Alignment alignment = layer.format.alignment2;
        // Spacing changes the measured text, so size is recomputed before the redraw.
        textLayer.setSize(textLayer.measureContent(alignment, true));
        this.activity.templateFragment.binding.canvasView.invalidate();
        setValueText(this.binding.letterSpacingText, layer.spacing.letter);
    }
}
