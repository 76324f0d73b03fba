/*
 * Builds the lift panel by binding layout_text_lift by hand: four children are looked up in turn,
 * and the first one not found aborts creation with an exception naming it. The found views are
 * held in an ErrorLayoutBinding and wired to click handlers, a touch-down redraw and a seek bar
 * callback. A static helper writes slider values to a TextView as whole numbers.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.TwoSideSeekBar;

import app.binding.EditorPanelBinding2;
import app.binding.ErrorLayoutBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher2;
import app.crop.TextLayer;
import app.listeners.CallbackAdapter;
import androidx.viewbinding.ViewBindings;

public class LiftTextFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    
    
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    /**
     * Holds the lift views under the field names retryButton, container and titleView, which the
     * casts below treat as ImageView, ImageView and TwoSideSeekBar.
     */
    public ErrorLayoutBinding binding;
    public TextLayer textLayer;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Inflated with no parent; the root must be a LinearLayout for the binding below.
        View view = inflater.inflate(R.layout.layout_text_lift, null, false);
        // Id of the view being looked up, reported if that view is missing
        int missingId = R.id.loutLiftBack;
        ImageView liftBack = (ImageView) ViewBindings.findChildViewById(view, R.id.loutLiftBack);
        if (liftBack != null) {
            // Each lookup first records its id, so a failure reports the view that was absent.
            missingId = R.id.loutTextLiftClose;
            ImageView liftClose = (ImageView) ViewBindings.findChildViewById(view, R.id.loutTextLiftClose);
            if (liftClose != null) {
                missingId = R.id.sbTextLiftIntensity;
                TwoSideSeekBar intensitySeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextLiftIntensity);
                if (intensitySeekBar != null) {
                    missingId = R.id.tvTextLiftIntensity;
                    TextView intensityText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextLiftIntensity);
                    if (intensityText != null) {
                        binding = new ErrorLayoutBinding((LinearLayout) view, liftBack, liftClose, intensitySeekBar, intensityText);
                        // Needs an attached EditPosterActivity host, or requireActivity or the
                        // cast throws.
                        activity = (EditPosterActivity) requireActivity();
                        editor = activity.binding.layoutTextController;
                        
                        ((ImageView) binding.retryButton).setOnClickListener(new ClickDispatcher2(this, 29));
                        ((ImageView) binding.container).setOnClickListener(new ActionClickListener(this, 26));
                        ((TwoSideSeekBar) binding.titleView).setOnSeekTouchDownListener(this);
                        
                        ((TwoSideSeekBar) binding.titleView).setOnSeekBarChangeListener(new CallbackAdapter(this, 26));
                        
                        return binding.root;
                    }
                }
            }
        }
        // Reached only after a null lookup, naming the id in "package:id/name" form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    
    /** Shows a slider value rounded to a whole number. */
    public static void showValue(TextView view, double value) {
        // Math.round rounds halves up: 2.5 shows "3", 2.4 shows "2" and -2.5 shows "-2".
        view.setText(String.valueOf(Math.round(value)));
    }

    @Override
    public final void onTouchDown() {
        // Redraws the template canvas when the intensity seek bar is pressed.
        activity.templateFragment.binding.canvasView.invalidate();
    }
    
    
}
