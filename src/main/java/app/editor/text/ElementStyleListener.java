package app.editor.text;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.binding.SpliceLayoutBinding;
import app.callbacks4.CallbackDispatcher;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.dialogs.ViewUtils;
import app.listeners.ListenerDispatcher;
import androidx.viewbinding.ViewBindings;

/**
 * Splice panel for a text layer: stroke size, offset and angle seek bars, a colour card and an
 * embedded palette. textLayer is assigned from outside and is null until then; selectedItem and
 * textItem are the names other listeners read it under, set together with it.
 * binding, styleBinding and viewBinding are the same binding object.
 */
public class ElementStyleListener extends Fragment implements TwoSideSeekBar.TouchDownListener, ColorAdapter.ColorSelectionListener {
    public EditPosterActivity activity;
    public ColorAdapter colorAdapter;
    public SpliceLayoutBinding binding;
    public SpliceLayoutBinding styleBinding;
    public SpliceLayoutBinding viewBinding;
    public ColorPaletteBinding colorPanelBinding;
    public EditorPanelBinding2 panelBinding;
    public TextLayer textLayer;
    public TextLayer selectedItem;
    public TextLayer textItem;

    /** Shows a seek bar value rounded to a whole number, for example 34.6 as "35". */
    public static void setValueText(TextView textView, double value) {
        textView.setText(String.valueOf(Math.round(value)));
    }

    /** Same as setValueText, for the rows whose value is used as stored. */
    public static void setDoubleText(TextView textView, double value) {
        setValueText(textView, value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_text_splice, (ViewGroup) null, false);
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = R.id.loutTextSpliceMain;
        RelativeLayout mainPanel = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
        if (mainPanel != null) {
            i = R.id.loutTextSpliceOptions;
            RelativeLayout optionsPanel = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
            if (optionsPanel != null) {
                i = R.id.layout_color_controller;
                View colorController = ViewBindings.findChildViewById(inflate, i);
                if (colorController != null) {
                    ColorPaletteBinding bind = ColorPaletteBinding.bind(colorController);
                    i = R.id.loutSpliceBack;
                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (backButton != null) {
                        i = R.id.loutTextSpliceClose;
                        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (closeButton != null) {
                            i = R.id.layoutSpliceColor;
                            RelativeLayout colorLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                            if (colorLayout != null) {
                                i = R.id.cvTextSpliceColor;
                                CardView colorCard = (CardView) ViewBindings.findChildViewById(inflate, i);
                                if (colorCard != null) {
                                    i = R.id.layoutSpliceValue;
                                    RelativeLayout valueLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (valueLayout != null) {
                                        i = R.id.sbTextSpliceTop;
                                        TwoSideSeekBar topSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                        if (topSeekBar != null) {
                                            i = R.id.sbTextSpliceLeft;
                                            TwoSideSeekBar leftSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                            if (leftSeekBar != null) {
                                                i = R.id.sbTextSpliceTilt;
                                                TwoSideSeekBar tiltSeekBar = (TwoSideSeekBar) ViewBindings.findChildViewById(inflate, i);
                                                if (tiltSeekBar != null) {
                                                    i = R.id.tvTextSpliceTop;
                                                    TextView topText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (topText != null) {
                                                        i = R.id.tvTextSpliceLeft;
                                                        TextView leftText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (leftText != null) {
                                                            i = R.id.tvTextSpliceTilt;
                                                            TextView tiltText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (tiltText != null) {
                                                                this.binding = new SpliceLayoutBinding((LinearLayout) inflate, mainPanel, optionsPanel, bind, backButton, closeButton, colorLayout, colorCard, valueLayout, topSeekBar, leftSeekBar, tiltSeekBar, topText, leftText, tiltText);
                                                                this.styleBinding = this.binding;
                                                                this.viewBinding = this.binding;
                                                                this.colorPanelBinding = bind;
                                                                // Needs an attached EditPosterActivity host; any other host throws.
                                                                EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                                                                this.activity = editPosterActivity;
                                                                this.panelBinding = editPosterActivity.binding.layoutTextController;
                                                                setUpViews();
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
            }
        }
        // Reached only when a required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    private void setUpViews() {
        // Back returns to the effect panel; close returns to the text tool row.
        this.binding.backButton.setOnClickListener(new ClickActionListener(this, 2));
        this.binding.closeButton.setOnClickListener(v -> {
            ViewUtils.show(this.activity, this.panelBinding.txtHorizontalView, true);
            ViewUtils.hide(this.activity, this.panelBinding.frameTextEffectContainer, true);
        });
        // The colour card opens the colour list; its back and close buttons come back.
        this.binding.colorCard.setOnClickListener(new ActivityClickListener(this, 20));
        this.colorPanelBinding.loutColorBack.setOnClickListener(new ActionClickListener(this, 29));
        ((ImageView) this.colorPanelBinding.loutColorClose).setOnClickListener(new ClickDispatcher(this, 24));

        ColorPaletteView colorPaletteView = (ColorPaletteView) this.colorPanelBinding.colorPalette;
        colorPaletteView.posterActivity = this.activity;
        colorPaletteView.listener = new BackgroundColorPaletteListener(this);

        this.binding.topSeekBar.setOnSeekTouchDownListener(this);
        this.binding.leftSeekBar.setOnSeekTouchDownListener(this);
        this.binding.tiltSeekBar.setOnSeekTouchDownListener(this);
        this.binding.topSeekBar.setOnSeekBarChangeListener(new CallbackDispatcher(this, 23));
        this.binding.leftSeekBar.setOnSeekBarChangeListener(value -> {
            // Stored at a tenth of the seek bar scale, like the stroke size.
            if (this.textLayer != null) {
                this.textLayer.getSpliceModel().left = value / 10.0;
                setValueText(this.binding.leftText, value);
                this.activity.templateFragment.binding.canvasView.invalidate();
            }
        });
        this.binding.tiltSeekBar.setOnSeekBarChangeListener(new ListenerDispatcher(this, 16));

        RecyclerView colorRecycler = (RecyclerView) this.colorPanelBinding.colorRecycler;
        colorRecycler.setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
        gridSpacingDecoration.setSpacing(DimenUtils.dpToPx(10), colorRecycler);
        colorRecycler.addItemDecoration(gridSpacingDecoration);
        this.colorAdapter = new ColorAdapter(this.activity, this);
        colorRecycler.setAdapter(this.colorAdapter);
    }

    @Override
    public final void onDismiss() {
        // Opens the palette in place of the colour list.
        ViewUtils.hidePanel(this.activity, this.colorPanelBinding.layoutControl, true);
        ViewUtils.showPanel(this.activity, this.colorPanelBinding.loutColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String color) {
        // With no selected layer, a pick changes nothing.
        if (this.textLayer != null) {
            this.textLayer.getSpliceModel().color = color;
            this.binding.colorCard.setCardBackgroundColor(Color.parseColor(color));
            this.activity.templateFragment.binding.canvasView.invalidate();
        }
    }

    @Override
    public final void onTouchDown() {
        // Snapshot taken on seek bar touch-down, before the drag alters the splice.
        this.activity.templateFragment.binding.canvasView.pushUndoState();
    }
}
