/*
 * Builds the poster editor's text background panel: a color card that opens a palette and a color
 * grid, plus seek bars for roundness, spread and alpha. onCreateView binds every view by hand,
 * then wires click, palette and seek-bar listeners to this fragment and its host
 * EditPosterActivity, so the panel works only inside that activity. Touching any seek bar first
 * pushes an undo state on the canvas, while value changes go to separate dispatcher objects.
 * showValue and setDoubleText format a seek value as a whole number for the labels.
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

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.binding.ColorPaletteBinding;
import app.binding.EditorPanelBinding2;
import app.binding.TextBgBinding;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

/**
 * This fragment is the touch-down listener of all three seek bars.
 */
public class TextBgFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {

    /**
     * Assigned in onCreateView only after every required view was found; null before the view is
     * created.
     */
    public TextBgBinding binding;
    /**
     * Host activity from requireActivity, which throws if the fragment is not attached; a host of
     * another type fails the cast.
     */
    public EditPosterActivity activity;
    /**
     * The nested palette binding, the same object passed into binding, kept for direct access to
     * the palette's views.
     */
    public ColorPaletteBinding colorControl;
    public ColorAdapter colorAdapter;
    /**
     * The host's text controller binding, read from
     * EditPosterActivity.binding.layoutTextController when the view is created.
     */
    public EditorPanelBinding2 controller;
    public TextLayer textBackground;

    public static void showValue(TextView view, double value) {
        // Math.round rounds halves upward, e.g. 2.5 shows 3, -2.5 shows -2 and 2.49 shows 2.
        view.setText(String.valueOf(Math.round(value)));
    }

    /**
     * Saves the canvas state each time any of the three seek bars is touched, so an adjustment can
     * be undone to the state before that drag.
     */
    @Override public final void onTouchDown() { activity.templateFragment.binding.canvasView.pushUndoState(); }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not generated from container.
        View view = inflater.inflate(R.layout.layout_text_bg, null, false);
        // i always holds the id currently looked up, so the exception at the end names the first
        // view that is missing.
        int i = R.id.cvTextBgColor;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvTextBgColor);
        if (cardView != null) {
            i = R.id.layoutColor;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutColor);
            if (relativeLayout != null) {
                i = R.id.layout_color_controller;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.layout_color_controller);
                if (findChildViewById != null) {
                    ColorPaletteBinding bind = ColorPaletteBinding.bind(findChildViewById);
                    i = R.id.layoutControl;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutControl);
                    if (relativeLayout2 != null) {
                        // The inflated root is itself the RelativeLayout in the binding, so it
                        // needs no lookup.
                        RelativeLayout relativeLayout3 = (RelativeLayout) view;
                        i = R.id.loutBgBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.loutBgBack);
                        if (imageView != null) {
                            i = R.id.loutTextBgClose;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.loutTextBgClose);
                            if (imageView2 != null) {
                                i = R.id.sbTextBgAlpha;
                                TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextBgAlpha);
                                if (twoSideSeekBar != null) {
                                    i = R.id.sbTextBgRoundness;
                                    TwoSideSeekBar twoSideSeekBar2 = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextBgRoundness);
                                    if (twoSideSeekBar2 != null) {
                                        i = R.id.sbTextBgSpread;
                                        TwoSideSeekBar twoSideSeekBar3 = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextBgSpread);
                                        if (twoSideSeekBar3 != null) {
                                            i = R.id.tvTextBgAlpha;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextBgAlpha);
                                            if (textView != null) {
                                                i = R.id.tvTextBgRoundness;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextBgRoundness);
                                                if (textView2 != null) {
                                                    i = R.id.tvTextBgSpread;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextBgSpread);
                                                    if (textView3 != null) {
                                                        // All thirteen views were found, so the binding can
                                                        // be built and wiring can start.
                                                        this.binding = new TextBgBinding(relativeLayout3, cardView, relativeLayout, bind, relativeLayout2, imageView, imageView2, twoSideSeekBar, twoSideSeekBar2, twoSideSeekBar3, textView, textView2, textView3);
                                                        this.colorControl = bind;
                                                        // The activity is read only after binding succeeds
                                                        // and is needed by the palette, the grid and the
                                                        // listeners below.
                                                        this.activity = (EditPosterActivity) requireActivity();
                                                        EditPosterActivity editPosterActivity = this.activity;
                                                        this.controller = editPosterActivity.binding.layoutTextController;
                                                        // Click handlers are dispatcher objects given this
                                                        // fragment and a number, in the same target-and-kind
                                                        // style as TaskDispatcher.
                                                        this.binding.backButton.setOnClickListener(new app.click.ClickDispatcher(this, 18));
                                                        this.binding.closeButton.setOnClickListener(new app.click.ActivityClickListener(this, 14));
                                                        this.binding.textBgColorCard.setOnClickListener(new app.click.ButtonClickListener(this, 19));
                                                        this.colorControl.loutColorBack.setOnClickListener(new app.click.ClickHandler(this, 21));
                                                        ((ImageView) this.colorControl.loutColorClose).setOnClickListener(new app.clicks.ClickDispatcher(this, 20));
                                                        ColorPaletteView colorPaletteView = (ColorPaletteView) this.colorControl.colorPalette;
                                                        ColorChangeListener colorChangeListener = new ColorChangeListener(this);
                                                        colorPaletteView.posterActivity = this.activity;
                                                        colorPaletteView.listener = colorChangeListener;
                                                        // The three seek bars share this fragment as
                                                        // touch-down listener, while each gets its own
                                                        // change listener.
                                                        this.binding.roundnessSeekBar.setOnSeekTouchDownListener(this);
                                                        this.binding.spreadSeekBar.setOnSeekTouchDownListener(this);
                                                        this.binding.alphaSeekBar.setOnSeekTouchDownListener(this);
                                                        this.binding.roundnessSeekBar.setOnSeekBarChangeListener(new app.listeners.ListenerDispatcher(this, 14));
                                                        this.binding.spreadSeekBar.setOnSeekBarChangeListener(new app.callbacks4.CallbackDispatcher3(this, 27));
                                                        this.binding.alphaSeekBar.setOnSeekBarChangeListener(new app.callbacks2.CallbackDispatcher(this, 24));
                                                        ((RecyclerView) this.colorControl.colorRecycler).setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
                                                        // The decoration takes the same span count as the
                                                        // grid's layout manager, so the 10 dp gaps line up
                                                        // with the columns.
                                                        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
                                                        gridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) this.colorControl.colorRecycler);
                                                        ((RecyclerView) this.colorControl.colorRecycler).addItemDecoration(gridSpacingDecoration);
                                                        // The adapter reports picked colors to a
                                                        // ColorSelectionListener that holds this fragment.
                                                        this.colorAdapter = new ColorAdapter(this.activity, new ColorSelectionListener(this));
                                                        ((RecyclerView) this.colorControl.colorRecycler).setAdapter(this.colorAdapter);
                                                        // The root is returned only on this path; every
                                                        // missing view ends in the exception below.
                                                        return this.binding.root;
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Shows a value rounded to a whole number, as showValue does. */
    public static void setDoubleText(TextView view, double value) {
        showValue(view, value);
    }
}
