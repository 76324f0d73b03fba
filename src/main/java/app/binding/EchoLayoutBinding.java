package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of the text-echo panel (layout_text_echo). The direction bar and text are also called
 * angleSeekBar and angleText; the controls (layoutControl) are contentPanel and effectLayout, the
 * colour area (layoutColor) optionsLayout.
 */
public final class EchoLayoutBinding {
    public final RelativeLayout root;
    public final CardView colorCard;
    public final RelativeLayout layoutColor;
    public final ColorPaletteBinding colorController;
    public final RelativeLayout layoutControl;
    /** The colour and value (control) panels, as the effect list names them. */
    public final RelativeLayout colorLayout;
    public final RelativeLayout valueLayout;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TwoSideSeekBar directionSeekBar;
    public final TwoSideSeekBar offsetSeekBar;
    public final TextView directionText;
    public final TextView offsetText;
    public final TwoSideSeekBar angleSeekBar;
    public final TextView angleText;
    public final RelativeLayout contentPanel;
    public final RelativeLayout effectLayout;
    public final RelativeLayout optionsLayout;

    public EchoLayoutBinding(RelativeLayout root, CardView colorCard, RelativeLayout layoutColor,
            ColorPaletteBinding colorController, RelativeLayout layoutControl, ImageView backButton,
            ImageView closeButton, TwoSideSeekBar directionSeekBar, TwoSideSeekBar offsetSeekBar,
            TextView directionText, TextView offsetText) {
        this.root = root;
        this.colorCard = colorCard;
        this.layoutColor = layoutColor;
        this.colorController = colorController;
        this.layoutControl = layoutControl;
        this.colorLayout = layoutColor;
        this.valueLayout = layoutControl;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.directionSeekBar = directionSeekBar;
        this.offsetSeekBar = offsetSeekBar;
        this.directionText = directionText;
        this.offsetText = offsetText;
        this.angleSeekBar = directionSeekBar;
        this.angleText = directionText;
        this.contentPanel = layoutControl;
        this.effectLayout = layoutControl;
        this.optionsLayout = layoutColor;
    }
}
