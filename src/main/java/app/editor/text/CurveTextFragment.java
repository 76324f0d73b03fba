/*
 * Supplies the panel for bending a text layer along a curve: one two-sided seek bar, a label with
 * its rounded value, and back and close buttons. onCreateView inflates the layout, checks that
 * each required child exists, wraps them in a CurveTextBinding and wires the listeners.
 * bindTextItem then loads a chosen TextLayer's curve into the bar and the label. Each touch-down
 * on the bar pushes an undo state on the host activity's canvas. The fragment works only inside
 * EditPosterActivity, whose binding and template fragment it reaches into directly.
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

import app.binding.CurveTextBinding;
import app.binding.EditorPanelBinding2;
import app.callbacks4.CallbackDispatcher2;
import app.click.ButtonClickListener;
import app.click.ClickHandler;
import app.crop.TextLayer;
import androidx.viewbinding.ViewBindings;

public class CurveTextFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    public EditPosterActivity activity;
    /**
     * Layer being edited; bindTextItem sets it.
     */
    public TextLayer textItem;
    public CurveTextBinding layoutBinding;
    public EditorPanelBinding2 panelBinding;

    /**
     * Must run after onCreateView, because it reads layoutBinding, which stays null until then;
     * textItem.getLayer() must also be non-null. The bar gets the raw curve value, while the label
     * gets it through Math.round, which rounds halves upward: a curve of 12.5 shows "13" and -12.5
     * shows "-12".
     */
    public final void bindTextItem(TextLayer textItem) {
        this.textItem = textItem;
        ((TwoSideSeekBar) layoutBinding.seekBar).setProgress(textItem.getLayer().curve);
        TextView valueText = (TextView) layoutBinding.valueText;
        valueText.setText(String.valueOf(Math.round(textItem.getLayer().curve)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and not attached, so the fragment manager attaches the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.layout_curve_text, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so if a lookup returns null the
        // exception at the end names exactly that missing view.
        int i = R.id.loutCurveBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.loutCurveLiftClose;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.sbCurveText;
                TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                if (twoSideSeekBar != null) {
                    i = R.id.tvCurveText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        this.layoutBinding = new CurveTextBinding((LinearLayout) inflate, imageView, imageView2, twoSideSeekBar, textView);
                        // requireActivity throws if the fragment is not attached, and the cast
                        // fails unless the host is EditPosterActivity.
                        EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                        this.activity = editPosterActivity;
                        // Stores the activity's shared text-controller panel binding; nothing in
                        // this class reads it afterwards.
                        this.panelBinding = editPosterActivity.binding.layoutTextController;


                        ((ImageView) layoutBinding.backButton).setOnClickListener(new ButtonClickListener(this, 20));
                        ((ImageView) layoutBinding.closeButton).setOnClickListener(new ClickHandler(this, 22));
                        ((TwoSideSeekBar) layoutBinding.seekBar).setOnSeekTouchDownListener(this);
                        ((TwoSideSeekBar) layoutBinding.seekBar).setOnSeekBarChangeListener(new CallbackDispatcher2(this, 22));


                        // By this point the back and close buttons, the seek bar's touch-down
                        // listener and its change listener are all set; the root returned is the
                        // inflated LinearLayout.
                        return this.layoutBinding.root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns that ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onTouchDown() {
        // This fragment is registered as the seek bar's touch-down listener, so each new touch on
        // the bar saves the canvas state through the template fragment's canvas view.
        activity.templateFragment.binding.canvasView.pushUndoState();
    }

}
