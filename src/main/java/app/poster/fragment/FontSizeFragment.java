/*
 * Builds the font-size panel from an edit field, a close icon and a slider, checking each one
 * before binding them into FontSizeBinding. Confirming a typed size or dragging the slider
 * rescales the edited text layer through the listeners wired here. Both paths then show the
 * resulting size with setSizeText. lastValue and sliderTouched are shared by the slider's change
 * and touch listeners, so that one drag saves one undo state.
 */
package app.poster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.google.android.material.slider.Slider;

import java.util.Locale;

import app.binding.EditorPanelBinding2;
import app.click.ActionClickListener;
import app.crop.TextLayer;
import panels.FontSizeBinding;
import app.files.FileUtils;

public class FontSizeFragment extends Fragment {
    public static final int NO_FLAG = 0;
    public EditPosterActivity activity;
    public EditorPanelBinding2 viewModel;
    public FontSizeBinding binding;

    public TextLayer editItem;
    /**
     * Holds the slider value at the last drag stop. The starting -1 lies below the slider's
     * valueFrom of 1, so the first user change always pushes an undo state.
     */
    public float lastValue = -1.0f;
    /**
     * True from the first user change of a drag until the drag stops, which blocks further undo
     * pushes during that drag.
     */
    public boolean sliderTouched = false;

    /**
     * Locale.US forces a dot as the decimal separator, so the editor listener's Float.parseFloat
     * can read the text back. For example, 24.5 is shown as 24.50.
     */
    public final void setSizeText(float fontSize) {
        ((AppCompatEditText) this.binding.editText).setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(fontSize)}));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A missing view stops the lookup chain with missingId naming that view.
        View view = layoutInflater.inflate(R.layout.layout_font_size, null, false);
        int missingId = R.id.edtFontSize;
        AppCompatEditText appCompatEditText = (AppCompatEditText) FileUtils.findChildViewById(view, R.id.edtFontSize);
        if (appCompatEditText != null) {
            missingId = R.id.loutFontSizeClose;
            ImageView imageView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontSizeClose);
            if (imageView != null) {
                missingId = R.id.sbFontSize;
                Slider slider = (Slider) FileUtils.findChildViewById(view, R.id.sbFontSize);
                if (slider != null) {
                    this.binding = new FontSizeBinding((RelativeLayout) view, appCompatEditText, imageView, slider);
                    EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                    this.activity = editPosterActivity;
                    this.viewModel = editPosterActivity.binding.layoutTextController;
                    ((ImageView) this.binding.closeIcon).setOnClickListener(new ActionClickListener(this, 21));
                    ((AppCompatEditText) this.binding.editText).setOnEditorActionListener(new FontSizeEditorActionListener(this));
                    ((Slider) this.binding.slider).addOnSliderTouchListener(new FontSizeSliderTouchListener(this));
                    ((Slider) this.binding.slider).addOnChangeListener(new FontSizeSliderListener(this));
                    return (RelativeLayout) this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
