/*
 * Builds the text transparency panel: it inflates a close button, a Material slider and a text
 * label, checks that each exists, and wires the close button and the slider's touch and value
 * listeners back to this fragment. lastTransparency and isDragging are public state for those
 * listeners; the code here only sets their starting values.
 */
package app.poster.fragment;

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

import app.binding.EditorPanelBinding2;
import app.binding.FontTransBinding;
import app.click.ClickDispatcher2;
import app.crop.TextLayer;
import app.files.FileUtils;

public class FontTransparencyFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    public TextLayer textItem;
    public FontTransBinding binding;
    public EditorPanelBinding2 editorState;
    public EditPosterActivity activity;

    /**
     * Starts at -1.0 before any slider value has been recorded.
     */
    public float lastTransparency = -1.0f;
    public boolean isDragging = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_font_trans, null, false);
        int id;
        // On a null lookup, break leaves the block with id still naming that view, which the code
        // after the block reports in a NullPointerException.
        missingId: {
            id = R.id.loutFontTransClose;
            ImageView closeButton = (ImageView) FileUtils.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.sbFontTrans;
            Slider slider = (Slider) FileUtils.findChildViewById(view, id);
            if (slider == null) break missingId;
            id = R.id.tvFontTrans;
            TextView transparencyText = (TextView) FileUtils.findChildViewById(view, id);
            if (transparencyText == null) break missingId;

            // The root is cast to RelativeLayout, so the layout's root must be one.
            this.binding = new FontTransBinding((RelativeLayout) view, closeButton, slider, transparencyText);
            activity = (EditPosterActivity) requireActivity();
            editorState = activity.binding.layoutTextController;

            ((ImageView) binding.closeButton).setOnClickListener(new ClickDispatcher2(this, 25));

            ((Slider) binding.slider).addOnSliderTouchListener(new TransparencyChangeListener(this));

            TransparencyTouchListener touchListener = new TransparencyTouchListener(this);

            ((Slider) binding.slider).addOnChangeListener(touchListener);

            return (RelativeLayout) binding.root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
