/*
 * Builds the hollow-text panel by binding layout_text_hollow by hand: four children are looked up
 * in turn, and the first one not found aborts creation with an exception naming it. When all are
 * found, it wires the back and close buttons and a thickness seek bar, each handler receiving this
 * fragment and an action code. Pressing the seek bar redraws the canvas; textLayer is left for
 * other code to assign.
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
import app.binding.TextHollowBinding;
import app.callbacks4.CallbackDispatcher;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.crop.TextLayer;
import androidx.viewbinding.ViewBindings;

public class HollowTextFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    
    
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    public TextLayer textLayer;
    
    /**
     * Set only on the success path of onCreateView.
     */
    public TextHollowBinding binding;
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
    }
    
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout_ attributes are not applied at inflation.
        View view = inflater.inflate(R.layout.layout_text_hollow, null, false);
        // Id of the view being looked up, reported if that view is missing
        int missingId = R.id.loutHollowBack;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.loutHollowBack);
        if (backButton != null) {
            // Advanced before each lookup so a failure names the view that was absent.
            missingId = R.id.loutTextHollowClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.loutTextHollowClose);
            if (closeButton != null) {
                missingId = R.id.sbTextHollowThickness;
                TwoSideSeekBar thicknessSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextHollowThickness);
                if (thicknessSeekBar != null) {
                    missingId = R.id.tvTextHollowThickness;
                    TextView thicknessText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextHollowThickness);
                    if (thicknessText != null) {
                        // The layout root must be a LinearLayout or this cast throws
                        // ClassCastException.
                        binding = new TextHollowBinding((LinearLayout) view, backButton, closeButton, thicknessSeekBar, thicknessText);
                        // requireActivity throws IllegalStateException when detached, and the host
                        // must be an EditPosterActivity.
                        activity = (EditPosterActivity) requireActivity();
                        editor = activity.binding.layoutTextController;
                        
                        binding.backButton.setOnClickListener(new ActivityClickListener(this, 16));
                        binding.closeButton.setOnClickListener(new ButtonClickListener(this, 22));
                        binding.thicknessSeekBar.setOnSeekTouchDownListener(this);
                        // Touch-down and value changes use separate listeners: the first redraws
                        // through onTouchDown, and the second goes to the dispatcher with code 19.
                        binding.thicknessSeekBar.setOnSeekBarChangeListener(new CallbackDispatcher(this, 19));
                        
                        return binding.root;
                    }
                }
            }
        }
        // Reached only after a null lookup; the name has the "package:id/name" form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    
    @Override
    public final void onTouchDown() {
        activity.templateFragment.binding.canvasView.invalidate();
    }
    
    
}
