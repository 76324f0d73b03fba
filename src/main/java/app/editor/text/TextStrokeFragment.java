/*
 * Builds the stroke settings panel for a text layer by reusing TextGlowBinding: a colour card, two
 * seek bars with labels, back and close buttons, and an included colour controller with a swatch
 * grid and a free palette. onCreateView checks each required view, builds both bindings, and sends
 * swatch taps to TextStrokeColorPickerListener and palette colours to TextStrokeColorListener.
 * Both listeners write textItem.strokeModel.color and redraw the canvas. They use this fragment's
 * public fields, so the bindings and textItem must exist before they fire. Each seek bar
 * touch-down saves an undo state on the host canvas, and showValue is a rounding helper for value
 * labels.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.binding.ColorPaletteBinding;
import app.binding.EditorPanelBinding2;
import app.binding.TextGlowBinding;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.listeners.ListenerDispatcher;
import androidx.viewbinding.ViewBindings;

public class TextStrokeFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    public EditPosterActivity activity;
    public ColorAdapter colorAdapter;
    public EditorPanelBinding2 panelBinding;
    /**
     * Binding of the included colour controller, kept apart so the colour listeners can toggle
     * between its layoutControl and palette views.
     */
    public ColorPaletteBinding strokeBinding;
    public TextGlowBinding strokeLayoutBinding;
    /**
     * Layer being edited; it must be set before the palette reports a colour, because
     * TextStrokeColorListener reads it without a check.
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
        View inflate = layoutInflater.inflate(R.layout.layout_text_stroke, (ViewGroup) null, false);
        // i always holds the ID being looked up, so the exception at the end names the exact
        // missing view.
        int i = R.id.cvTextStrokeColor;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = R.id.layoutColor;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (relativeLayout != null) {
                i = R.id.layout_color_controller;
                View colorController = ViewBindings.findChildViewById(inflate, i);
                if (colorController != null) {
                    // The included controller view is bound into its own binding before the
                    // lookups continue in the outer layout.
                    ColorPaletteBinding bind = ColorPaletteBinding.bind(colorController);
                    i = R.id.layoutControl;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                    if (relativeLayout2 != null) {
                        i = R.id.loutStrokeBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = R.id.loutTextStrokeClose;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = R.id.sbTextStrokeAlpha;
                                TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                if (twoSideSeekBar != null) {
                                    i = R.id.sbTextStrokeThickness;
                                    TwoSideSeekBar twoSideSeekBar2 = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                    if (twoSideSeekBar2 != null) {
                                        i = R.id.tvTextStrokeAlpha;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView != null) {
                                            i = R.id.tvTextStrokeThickness;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView2 != null) {
                                                // Arguments follow the lookup order: root, colour
                                                // card, colour layout, controller binding, control
                                                // layout, back, close, alpha bar, thickness bar,
                                                // alpha label, thickness label, then the constant 1.
                                                this.strokeLayoutBinding = new TextGlowBinding((RelativeLayout) inflate, cardView, relativeLayout, bind, relativeLayout2, imageView, imageView2, twoSideSeekBar, twoSideSeekBar2, textView, textView2, 1);
                                                // The controller binding is also kept in its own
                                                // field, so the colour listeners reach its views
                                                // directly.
                                                this.strokeBinding = bind;
                                                // requireActivity throws if the fragment is
                                                // detached, and the cast fails unless the host is
                                                // EditPosterActivity.
                                                EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                                                this.activity = editPosterActivity;
                                                this.panelBinding = editPosterActivity.binding.layoutTextController;

                                                ((ImageView) strokeLayoutBinding.glowBack).setOnClickListener(new ConfirmClickListener(this,  0));
                                                // The close button and the colour card each get a
                                                // listener built with this fragment.
                                                strokeLayoutBinding.textGlowClose.setOnClickListener(new ClickDispatcher(this, 25));

                                                ((CardView) strokeLayoutBinding.textGlowColorCard).setOnClickListener(new ActivityClickListener(this, 21));
                                                // Back and close buttons inside the included colour
                                                // controller.
                                                strokeBinding.loutColorBack.setOnClickListener(new ButtonClickListener(this, 26));
                                                ((ImageView) strokeBinding.loutColorClose).setOnClickListener(new ClickHandler(this, 26));
                                                // The palette view gets the activity and a
                                                // TextStrokeColorListener. After that, both seek
                                                // bars send touch-downs to onTouchDown and their
                                                // progress changes to separate listener objects.
                                                ColorPaletteView colorPaletteView = (ColorPaletteView) strokeBinding.colorPalette;
                                                colorPaletteView.posterActivity = this.activity;
                                                colorPaletteView.listener = new TextStrokeColorListener(this);

                                                ((TwoSideSeekBar) strokeLayoutBinding.glowBlurBar).setOnSeekTouchDownListener(this);
                                                ((TwoSideSeekBar) strokeLayoutBinding.glowAlphaBar).setOnSeekTouchDownListener(this);
                                                ((TwoSideSeekBar) strokeLayoutBinding.glowBlurBar).setOnSeekBarChangeListener(new TaskDispatcher(this,  0));
                                                ((TwoSideSeekBar) strokeLayoutBinding.glowAlphaBar).setOnSeekBarChangeListener(new ListenerDispatcher(this, 17));

                                                ((RecyclerView) strokeBinding.colorRecycler).setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
                                                // The grid uses ColorPalette.getSpanCount columns
                                                // with 10 dp spacing; setSpacing receives the same
                                                // 10 dp together with the RecyclerView before the
                                                // decoration is added.
                                                GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
                                                gridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) strokeBinding.colorRecycler);
                                                ((RecyclerView) strokeBinding.colorRecycler).addItemDecoration(gridSpacingDecoration);
                                                // The adapter reports swatch taps and its dismiss
                                                // action to TextStrokeColorPickerListener.
                                                this.colorAdapter = new ColorAdapter(this.activity, new TextStrokeColorPickerListener(this));
                                                ((RecyclerView) strokeBinding.colorRecycler).setAdapter(this.colorAdapter);

                                                // Returns the inflated RelativeLayout root that the
                                                // panel binding wraps.
                                                return this.strokeLayoutBinding.root;
                                            }
                                        }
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

    /** Shows a slider value rounded to a whole number. */
    public static void showValue(TextView view, double value) {
        // Math.round on a double yields a long, so no decimal point appears: 2.5 shows "3", -2.5
        // shows "-2", and 7.49 shows "7".
        view.setText(String.valueOf(Math.round(value)));
    }

    @Override
    public final void onTouchDown() {
        // Saves the canvas state each time a touch starts on either stroke seek bar.
        activity.templateFragment.binding.canvasView.pushUndoState();
    }

}
