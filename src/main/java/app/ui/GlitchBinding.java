package app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of the glitch-text panel (layout_text_glitch): two colour buttons, back and close, the
 * direction and offset bars with their values. The offset bar and value are also called
 * opacitySeekBar/opacityText, the direction ones widthSeekBar/widthText and valueText.
 */
public final class GlitchBinding {
    public final LinearLayout root;
    public final ImageView firstColorButton;
    public final ImageView secondColorButton;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TwoSideSeekBar directionSeekBar;
    public final TwoSideSeekBar offsetSeekBar;
    public final TextView directionText;
    public final TextView offsetText;
    public final TwoSideSeekBar opacitySeekBar;
    public final TextView opacityText;
    public final TwoSideSeekBar widthSeekBar;
    public final TextView widthText;
    public final TextView valueText;

    public GlitchBinding(LinearLayout root, ImageView firstColorButton, ImageView secondColorButton,
            ImageView backButton, ImageView closeButton, TwoSideSeekBar directionSeekBar,
            TwoSideSeekBar offsetSeekBar, TextView directionText, TextView offsetText) {
        this.root = root;
        this.firstColorButton = firstColorButton;
        this.secondColorButton = secondColorButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.directionSeekBar = directionSeekBar;
        this.offsetSeekBar = offsetSeekBar;
        this.directionText = directionText;
        this.offsetText = offsetText;
        this.opacitySeekBar = offsetSeekBar;
        this.opacityText = offsetText;
        this.widthSeekBar = directionSeekBar;
        this.widthText = directionText;
        this.valueText = directionText;
    }
}
