/*
 * Builds the glitch settings panel for a text layer: two colour buttons, two seek bars with
 * labels, and back and close buttons, all wrapped in a GlitchBinding once onCreateView confirms
 * that each view exists. applyEnabled writes one boolean into the layer's glitch model, and
 * updateSelection shows it on the buttons: true pads the first button, false pads the second.
 * Every change made through applyEnabled and every seek bar touch-down first pushes an undo state
 * on the host canvas. The host must be EditPosterActivity, whose template fragment supplies that
 * canvas.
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

import app.access.DimenUtils;
import app.binding.EditorPanelBinding2;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.MultiCallback;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.crop.TextLayer;
import app.ui.GlitchBinding;
import androidx.viewbinding.ViewBindings;

public class TextGlitchFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    public static final int DEFAULT_VALUE = 0;
    public EditPosterActivity activity;
    public GlitchBinding glitchBinding;
    public EditorPanelBinding2 panelBinding;
    /**
     * Layer being edited; applyEnabled does nothing while it is null.
     */
    public TextLayer textItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        View inflate = layoutInflater.inflate(R.layout.layout_text_glitch, (ViewGroup) null, false);
        // i always holds the ID being looked up, so the exception at the end names the exact
        // missing view.
        int i = R.id.cvTextGlitchColor1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.cvTextGlitchColor2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.loutGlitchBack;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView3 != null) {
                    i = R.id.loutTextGlitchClose;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView4 != null) {
                        i = R.id.sbTextGlitchDirection;
                        TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                        if (twoSideSeekBar != null) {
                            i = R.id.sbTextGlitchOffset;
                            TwoSideSeekBar twoSideSeekBar2 = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                            if (twoSideSeekBar2 != null) {
                                i = R.id.tvTextGlitchDirection;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.tvTextGlitchOffset;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        // Arguments follow the lookup order: root, first colour,
                                        // second colour, back, close, direction bar, offset bar,
                                        // direction label, offset label.
                                        this.glitchBinding = new GlitchBinding((LinearLayout) inflate, imageView, imageView2, imageView3, imageView4, twoSideSeekBar, twoSideSeekBar2, textView, textView2);
                                        // requireActivity throws if the fragment is detached, and
                                        // the cast fails unless the host is EditPosterActivity.
                                        EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                                        this.activity = editPosterActivity;
                                        this.panelBinding = editPosterActivity.binding.layoutTextController;



                                        ((ImageView) glitchBinding.backButton).setOnClickListener(new app.clicks.ClickDispatcher(this, 21));
                                        ((ImageView) glitchBinding.closeButton).setOnClickListener(new ClickDispatcher2(this, 26));

                                        // Each colour button gets its own click listener holding
                                        // this fragment; after that, both seek bars send
                                        // touch-downs here and their progress changes to separate
                                        // listeners.
                                        glitchBinding.firstColorButton.setOnClickListener(new ActionClickListener(this, 23));
                                        glitchBinding.secondColorButton.setOnClickListener(new ClickDispatcher(this, 20));

                                        ((TwoSideSeekBar) glitchBinding.offsetSeekBar).setOnSeekTouchDownListener(this);
                                        ((TwoSideSeekBar) glitchBinding.directionSeekBar).setOnSeekTouchDownListener(this);
                                        ((TwoSideSeekBar) glitchBinding.offsetSeekBar).setOnSeekBarChangeListener(new CallbackDispatcher2(this, 23));
                                        ((TwoSideSeekBar) glitchBinding.directionSeekBar).setOnSeekBarChangeListener(new MultiCallback(this, 18));


                                        // Returns the inflated LinearLayout root that the binding
                                        // wraps.
                                        return this.glitchBinding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that ID into a readable
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public final void onTouchDown() {
        // Saves the canvas state each time a touch starts on either glitch seek bar.
        activity.templateFragment.binding.canvasView.pushUndoState();
    }

    // Pads the chosen color button and clears the padding of the other one.
    public final void updateSelection(boolean enabled) {
        // Padding is converted from 2 dp on each call, so it follows the device's screen density.
        int padding = DimenUtils.dpToPx(2);
        // Exactly one button ends up padded: true marks the first button, false the second.
        if (enabled) {
            this.glitchBinding.firstColorButton.setPadding(padding, padding, padding, padding);
            this.glitchBinding.secondColorButton.setPadding(0, 0, 0, 0);
            return;
        }
        this.glitchBinding.secondColorButton.setPadding(padding, padding, padding, padding);
        this.glitchBinding.firstColorButton.setPadding(0, 0, 0, 0);
    }

    /**
     * Steps run in this order: undo snapshot, model write, redraw, button update, so the snapshot
     * holds the state from before the change. For example, applyEnabled(false) saves the undo
     * state, sets enabled to false, redraws, then pads the second button and clears the first.
     * With no layer bound nothing changes, the buttons included.
     */
    public final void applyEnabled(boolean enabled) {
        if (this.textItem != null) {
            this.activity.templateFragment.binding.canvasView.pushUndoState();
            this.textItem.getGlitchModel().enabled = enabled;
            this.activity.templateFragment.binding.canvasView.invalidate();
            updateSelection(enabled);
        }
    }
}
