/*
 * Builds the neon panel by binding layout_text_neon by hand. The back button, close button,
 * intensity seek bar and its label are looked up in turn, and the first one not found aborts
 * creation with an exception naming it. The found views go into an ActivityBinding, and the
 * buttons get numbered click handlers. The seek bar redraws the canvas when pressed and passes
 * value changes to a dispatcher; textLayer is not set here.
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
import app.bindings.ActivityBinding;
import app.callbacks2.CallbackDispatcher;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.crop.TextLayer;
import androidx.viewbinding.ViewBindings;

public class NeonTextFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    
    
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    /**
     * Filled only on the success path of onCreateView.
     */
    public ActivityBinding binding;
    public TextLayer textLayer;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // No parent is given, so the root's layout_ attributes are not applied here; the root must
        // be a LinearLayout for the binding.
        View view = inflater.inflate(R.layout.layout_text_neon, null, false);
        // Id of the view being looked up, reported if that view is missing
        int missingId = R.id.loutNeonBack;
        ImageView neonBack = (ImageView) ViewBindings.findChildViewById(view, R.id.loutNeonBack);
        if (neonBack != null) {
            // missingId moves ahead of each lookup so that it always names the view just searched
            // for.
            missingId = R.id.loutTextNeonClose;
            ImageView neonClose = (ImageView) ViewBindings.findChildViewById(view, R.id.loutTextNeonClose);
            if (neonClose != null) {
                missingId = R.id.sbTextNeonIntensity;
                TwoSideSeekBar intensitySeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextNeonIntensity);
                if (intensitySeekBar != null) {
                    missingId = R.id.tvTextNeonIntensity;
                    TextView intensityText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextNeonIntensity);
                    if (intensityText != null) {
                        // Built only after every lookup returned a view.
                        binding = new ActivityBinding((LinearLayout) view, neonBack, neonClose, intensitySeekBar, intensityText);
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached, and the cast needs an EditPosterActivity host.
                        activity = (EditPosterActivity) requireActivity();
                        editor = activity.binding.layoutTextController;
                        
                        ((ImageView) binding.backButton).setOnClickListener(new ActivityClickListener(this, 18));
                        ((ImageView) binding.closeButton).setOnClickListener(new ButtonClickListener(this, 23));
                        ((TwoSideSeekBar) binding.intensitySeekBar).setOnSeekTouchDownListener(this);
                        ((TwoSideSeekBar) binding.intensitySeekBar).setOnSeekBarChangeListener(new CallbackDispatcher(this, 26));
                        
                        // This is the same root view that was inflated, now held by the binding.
                        return (LinearLayout) binding.root;
                    }
                }
            }
        }
        // Reached only on a failed lookup. The message then reads, for example,
        // "com.norriza.art:id/sbTextNeonIntensity" when the seek bar is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here keeps a partly found layout from being returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    
    @Override
    public final void onTouchDown() {
        // Redraws the template canvas when the intensity seek bar is pressed.
        activity.templateFragment.binding.canvasView.invalidate();
    }
    
    
}
