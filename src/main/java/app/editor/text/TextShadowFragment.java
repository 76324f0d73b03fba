/*
 * Builds the text shadow panel by hand instead of with a generated binding class. onCreateView
 * inflates the layout, looks up each required child by id, stops at the first one that is missing,
 * and packs the views into an EditorPanelBinding. It then wires click listeners, the
 * ColorPaletteView, four seek bars and a colour grid. Colours from the grid or palette reach
 * selectedItem.shadowModel.label through ShadowColorAdapterListener and
 * ShadowColorPaletteListener. A touch on any of the four seek bars first pushes a canvas undo
 * state.
 */
package app.editor.text;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.binding.ColorPaletteBinding;
import app.binding.EditorPanelBinding;
import app.binding.EditorPanelBinding2;
import app.callbacks4.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.MultiCallback;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.listeners.CallbackAdapter;
import app.access.DimenUtils;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;

import androidx.viewbinding.ViewBindings;

public class TextShadowFragment extends Fragment implements TwoSideSeekBar.TouchDownListener {
    public EditPosterActivity activity;
    public ColorAdapter colorAdapter;
    public ColorPaletteBinding colorPanelBinding;
    public EditorPanelBinding2 panelBinding;
    /**
     * The layer whose shadow the colour listeners edit. It is never assigned inside this class.
     */
    public TextLayer selectedItem;

    /**
     * Created in onCreateView from views found by id, and null before that.
     */
    public EditorPanelBinding shadowBinding;

    /**
     * Shows d rounded to a whole number. Math.round gives 12 for 12.4, 13 for 12.5 and -2 for
     * -2.5, because halves round up toward positive infinity.
     */
    public static void setValueText(TextView textView, double d) {
        textView.setText(String.valueOf(Math.round(d)));
    }

    /**
     * Runs when a touch starts on any of the four seek bars, since each registers this fragment as
     * its touch-down listener. It pushes one canvas undo state for each touch.
     */
    @Override
    public final void onTouchDown() {
        this.activity.templateFragment.binding.canvasView.pushUndoState();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Returns the inflated root, or throws NullPointerException naming the first required view
     * whose id is not found.
     */
    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, which is what the InflateParams
        // suppression covers. The root's layout params are left to whatever container adds it.
        View inflate = inflater.inflate(R.layout.layout_text_shadow, null, false);
        // i always holds the id that was just looked up, so when a lookup fails, the code after
        // the nested checks can name that id in the exception.
        int i = R.id.cvTextShadowColor;
        // findChildViewById searches the children of the inflated root and returns null when no
        // view has the id. Each such null ends the nesting early.
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (cardView != null) {
            i = R.id.layoutColor;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (relativeLayout != null) {
                i = R.id.layout_color_controller;
                View colorControllerView = ViewBindings.findChildViewById(inflate, i);
                if (colorControllerView != null) {
                    // The colour controller is an included layout, so it gets its own
                    // ColorPaletteBinding instead of being kept as a single view.
                    ColorPaletteBinding bind = ColorPaletteBinding.bind(colorControllerView);
                    i = R.id.layoutControl;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                    if (relativeLayout2 != null) {
                        i = R.id.loutShadowBack;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = R.id.loutTextShadowClose;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = R.id.sbTextShadowAlpha;
                                TwoSideSeekBar twoSideSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                if (twoSideSeekBar != null) {
                                    i = R.id.sbTextShadowBlur;
                                    TwoSideSeekBar twoSideSeekBar2 = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                    if (twoSideSeekBar2 != null) {
                                        i = R.id.sbTextShadowDirection;
                                        TwoSideSeekBar twoSideSeekBar3 = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                        if (twoSideSeekBar3 != null) {
                                            i = R.id.sbTextShadowOffset;
                                            TwoSideSeekBar twoSideSeekBar4 = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                            if (twoSideSeekBar4 != null) {
                                                i = R.id.tvTextShadowAlpha;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView != null) {
                                                    i = R.id.tvTextShadowBlur;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (textView2 != null) {
                                                        i = R.id.tvTextShadowDirection;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView3 != null) {
                                                            i = R.id.tvTextShadowOffset;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (textView4 != null) {
                                                                // Arguments go in this order: the root, the colour
                                                                // card, layoutColor, the colour controller binding,
                                                                // layoutControl, the two image views, then the four
                                                                // seek bars and the four text views in the order
                                                                // they were looked up.
                                                                this.shadowBinding = new EditorPanelBinding((RelativeLayout) inflate, cardView, relativeLayout, bind, relativeLayout2, imageView, imageView2, twoSideSeekBar, twoSideSeekBar2, twoSideSeekBar3, twoSideSeekBar4, textView, textView2, textView3, textView4);
                                                                // The colour panel is also held inside
                                                                // shadowBinding. The colour listeners read it
                                                                // through this field.
                                                                this.colorPanelBinding = bind;
                                                                // requireActivity throws IllegalStateException if
                                                                // the fragment is detached, and the cast requires an
                                                                // EditPosterActivity host.
                                                                this.activity = (EditPosterActivity) requireActivity();
                                                                this.panelBinding = this.activity.binding.layoutTextController;
                                                                this.shadowBinding.undoButton.setOnClickListener(new ClickHandler(this, 25));
                                                                this.shadowBinding.redoButton.setOnClickListener(new app.clicks.ClickDispatcher(this, 24));
                                                                ((CardView) this.shadowBinding.overlay).setOnClickListener(new ClickActionListener(this, 1));
                                                                this.colorPanelBinding.loutColorBack.setOnClickListener(new ActionClickListener(this, 28));
                                                                ((ImageView) this.colorPanelBinding.loutColorClose).setOnClickListener(new ClickDispatcher(this, 23));
                                                                ColorPaletteView colorPaletteView = (ColorPaletteView) this.colorPanelBinding.colorPalette;
                                                                EditPosterActivity editPosterActivity = this.activity;
                                                                ShadowColorPaletteListener shadowColorPaletteListener = new ShadowColorPaletteListener(this);
                                                                colorPaletteView.posterActivity = editPosterActivity;
                                                                // Palette colours go through
                                                                // ShadowColorPaletteListener into
                                                                // selectedItem.shadowModel.label as six-digit hex
                                                                // with no alpha. The seek bar wiring below registers
                                                                // this fragment for touch-down on all four bars
                                                                // before attaching their change listeners.
                                                                colorPaletteView.listener = shadowColorPaletteListener;
                                                                ((TwoSideSeekBar) this.shadowBinding.spacingSlider).setOnSeekTouchDownListener(this);
                                                                ((TwoSideSeekBar) this.shadowBinding.hardnessSlider).setOnSeekTouchDownListener(this);
                                                                ((TwoSideSeekBar) this.shadowBinding.opacitySlider).setOnSeekTouchDownListener(this);
                                                                ((TwoSideSeekBar) this.shadowBinding.sizeSlider).setOnSeekTouchDownListener(this);
                                                                ((TwoSideSeekBar) this.shadowBinding.spacingSlider).setOnSeekBarChangeListener(new CallbackDispatcher2(this, 24));
                                                                ((TwoSideSeekBar) this.shadowBinding.hardnessSlider).setOnSeekBarChangeListener(new MultiCallback(this, 20));
                                                                ((TwoSideSeekBar) this.shadowBinding.opacitySlider).setOnSeekBarChangeListener(new CallbackDispatcher(this, 22));
                                                                ((TwoSideSeekBar) this.shadowBinding.sizeSlider).setOnSeekBarChangeListener(new CallbackAdapter(this, 28));
                                                                ((RecyclerView) this.colorPanelBinding.colorRecycler).setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
                                                                // The grid layout manager and the spacing decoration
                                                                // both use ColorPalette.getSpanCount, so the columns
                                                                // and gaps line up. The gap is 10 dp converted to
                                                                // pixels.
                                                                GridSpacingDecoration GridSpacingDecoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
                                                                GridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), (RecyclerView) this.colorPanelBinding.colorRecycler);
                                                                ((RecyclerView) this.colorPanelBinding.colorRecycler).addItemDecoration(GridSpacingDecoration);
                                                                // Grid picks go to ShadowColorAdapterListener. It
                                                                // also colours the overlay card and ignores picks
                                                                // while no layer is selected.
                                                                this.colorAdapter = new ColorAdapter(this.activity, new ShadowColorAdapterListener(this));
                                                                ((RecyclerView) this.colorPanelBinding.colorRecycler).setAdapter(this.colorAdapter);
                                                                int i2 = this.shadowBinding.mode;
                                                                // Reached only when every lookup above has succeeded
                                                                // and shadowBinding is fully built.
                                                                return this.shadowBinding.root;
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
            }
        }
        // Reached only when a lookup returned null. i still holds that view's id, so
        // getResourceName gives the full resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
