package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of the text-background panel (layout_text_bg): colour card, colour area with its palette,
 * control row, back and close, and the alpha, roundness and spread bars with their values. The
 * card is also colorCard, the control row bgPanel and the colour area bgMenu. The bars and values
 * also go by the style value each sets (GaugeStyle: x the corner radius, y the spread, radius the
 * alpha): the roundness ones are xSeekBar/xText and valueText, the spread ones ySeekBar/yText, the
 * alpha ones radiusSeekBar/radiusText and label.
 */
public final class TextBgBinding {
    public final RelativeLayout root;
    public final CardView textBgColorCard;
    public final RelativeLayout layoutColor;
    public final ColorPaletteBinding colorController;
    public final RelativeLayout layoutControl;
    /** The colour and value (control) panels, as the effect list names them. */
    public final RelativeLayout colorLayout;
    public final RelativeLayout valueLayout;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TwoSideSeekBar alphaSeekBar;
    public final TwoSideSeekBar roundnessSeekBar;
    public final TwoSideSeekBar spreadSeekBar;
    public final TextView alphaText;
    public final TextView roundnessText;
    public final TextView spreadText;
    public final CardView colorCard;
    public final RelativeLayout bgPanel;
    public final RelativeLayout bgMenu;
    public final TwoSideSeekBar radiusSeekBar;
    public final TextView radiusText;
    public final TextView valueText;
    public final TwoSideSeekBar xSeekBar;
    public final TextView xText;
    public final TwoSideSeekBar ySeekBar;
    public final TextView yText;
    public final TextView label;

    public TextBgBinding(RelativeLayout root, CardView textBgColorCard, RelativeLayout layoutColor,
            ColorPaletteBinding colorController, RelativeLayout layoutControl, ImageView backButton,
            ImageView closeButton, TwoSideSeekBar alphaSeekBar, TwoSideSeekBar roundnessSeekBar,
            TwoSideSeekBar spreadSeekBar, TextView alphaText, TextView roundnessText, TextView spreadText) {
        this.root = root;
        this.textBgColorCard = textBgColorCard;
        this.layoutColor = layoutColor;
        this.colorController = colorController;
        this.layoutControl = layoutControl;
        this.colorLayout = layoutColor;
        this.valueLayout = layoutControl;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.alphaSeekBar = alphaSeekBar;
        this.roundnessSeekBar = roundnessSeekBar;
        this.spreadSeekBar = spreadSeekBar;
        this.alphaText = alphaText;
        this.roundnessText = roundnessText;
        this.spreadText = spreadText;
        this.colorCard = textBgColorCard;
        this.bgPanel = layoutControl;
        this.bgMenu = layoutColor;
        this.radiusSeekBar = alphaSeekBar;
        this.radiusText = alphaText;
        this.valueText = roundnessText;
        this.xSeekBar = roundnessSeekBar;
        this.xText = roundnessText;
        this.ySeekBar = spreadSeekBar;
        this.yText = spreadText;
        this.label = alphaText;
    }
}
