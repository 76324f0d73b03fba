package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of layout_text_splice: the splice panel with its stroke size, offset and angle rows, a
 * colour card and the embedded colour palette. Callers reach the same views under several names:
 * mainPanel, stylePanel, optionsLayout and controlLayout are the panel with the seek bars;
 * optionsPanel and effectLayout are the palette part (the colour card, ActivityClickListener 20,
 * hides optionsLayout and shows effectLayout); as in the other effects' panels, colorLayout is the
 * palette part and valueLayout the panel with the seek bars; valueText is the stroke size (top) value.
 */
public final class SpliceLayoutBinding {
    public final LinearLayout root;
    public final RelativeLayout mainPanel;
    public final RelativeLayout stylePanel;
    public final RelativeLayout effectLayout;
    public final RelativeLayout controlLayout;
    public final RelativeLayout optionsPanel;
    public final RelativeLayout optionsLayout;
    public final ColorPaletteBinding colorController;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final RelativeLayout colorLayout;
    public final CardView colorCard;
    public final RelativeLayout valueLayout;
    public final TwoSideSeekBar topSeekBar;
    public final TwoSideSeekBar leftSeekBar;
    public final TwoSideSeekBar tiltSeekBar;
    public final TextView topText;
    public final TextView leftText;
    public final TextView tiltText;
    /** The label of the stroke size row, the first value row. */
    public final TextView valueText;

    public SpliceLayoutBinding(LinearLayout root, RelativeLayout mainPanel, RelativeLayout optionsPanel,
            ColorPaletteBinding colorController, ImageView backButton, ImageView closeButton,
            RelativeLayout colorLayout, CardView colorCard, RelativeLayout valueLayout,
            TwoSideSeekBar topSeekBar, TwoSideSeekBar leftSeekBar, TwoSideSeekBar tiltSeekBar,
            TextView topText, TextView leftText, TextView tiltText) {
        this.root = root;
        this.mainPanel = mainPanel;
        this.stylePanel = mainPanel;
        this.optionsLayout = mainPanel;
        this.controlLayout = mainPanel;
        this.optionsPanel = optionsPanel;
        this.effectLayout = optionsPanel;
        this.colorController = colorController;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.colorLayout = optionsPanel;
        this.colorCard = colorCard;
        this.valueLayout = mainPanel;
        this.topSeekBar = topSeekBar;
        this.leftSeekBar = leftSeekBar;
        this.tiltSeekBar = tiltSeekBar;
        this.topText = topText;
        this.leftText = leftText;
        this.tiltText = tiltText;
        this.valueText = topText;
    }
}
