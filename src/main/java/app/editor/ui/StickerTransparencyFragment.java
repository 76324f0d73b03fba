/*
 * Builds the sticker transparency panel by hand: it inflates the layout, finds the close icon,
 * slider and value text by id, fills a StickerTransBinding and wires the listeners. The slider
 * gets a SliderTouchListener and a mode 0 SliderChangeListener. Together these use sliderValue and
 * isTracking to push one undo state per drag and to write the value to the sticker's opacity and
 * drawable alpha.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.google.android.material.slider.Slider;

import app.binding.EditorState;
import app.click.ClickDispatcher2;
import app.crop.LayerElement;

import bindings.StickerTransBinding;


import androidx.viewbinding.ViewBindings;

public class StickerTransparencyFragment extends Fragment {
    public static final int DEFAULT_TRANSPARENCY;
    public EditPosterActivity activity;
    public EditorState state;
    public StickerTransBinding binding;
    public LayerElement sticker;
    /**
     * The value -1 marks that no drag has ended yet, so the first user change differs from it (for
     * any non-negative slider value) and triggers an undo push.
     */
    public float sliderValue = -1.0f;
    public boolean isTracking = false;

    static {
        DEFAULT_TRANSPARENCY = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The layout is inflated with no parent and attachToRoot false; the fragment manager
        // attaches the returned root.
        View view = inflater.inflate(R.layout.layout_sticker_trans, (ViewGroup) null, false);
        // i always holds the id being looked up, so if a lookup returns null the exception below
        // names that missing view.
        int i = R.id.loutStickerTransClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.sbStickerTrans;
            Slider slider = (Slider) ViewBindings.findChildViewById(view, i);
            if (slider != null) {
                i = R.id.tvStickerTrans;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    StickerTransBinding stickerTransBinding = new StickerTransBinding(0);
                    stickerTransBinding.root = (RelativeLayout) view;
                    stickerTransBinding.closeIcon = imageView;
                    stickerTransBinding.slider = slider;
                    stickerTransBinding.valueText = textView;
                    this.binding = stickerTransBinding;
                    this.activity = (EditPosterActivity) requireActivity();
                    this.state = this.activity.binding.layoutStickerController;
                    ((ImageView) this.binding.closeIcon).setOnClickListener(new ClickDispatcher2(this, 23));
                    Slider slider2 = (Slider) this.binding.slider;
                    slider2.addOnSliderTouchListener(new SliderTouchListener(this));
                    Slider slider3 = (Slider) this.binding.slider;
                    SliderChangeListener valueChangeListener = new SliderChangeListener(this, 0);
                    slider3.addOnChangeListener(valueChangeListener);
                    return (RelativeLayout) this.binding.root;
                }
            }
        }
        // Reached only when one of the three views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
