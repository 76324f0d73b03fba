package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of the text-gradient panel (layout_text_gradient). The colour area is also known as
 * gradientLayout, the control row as textToolsMenu and the direction value as label.
 */
public final class GradientTextBinding {
    public final RelativeLayout root;
    public final RelativeLayout layoutColor;
    public final ColorPaletteBinding colorController;
    public final RelativeLayout layoutControl;
    /** The colour and value (control) panels, as the effect list names them. */
    public final RelativeLayout colorLayout;
    public final RelativeLayout valueLayout;
    /** The gradient colour list (layoutControl) and the colour edit panel (layoutColor). */
    public final RelativeLayout listLayout;
    public final RelativeLayout editLayout;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final RecyclerView gradientRecycler;
    public final TwoSideSeekBar directionSeekBar;
    public final TextView directionText;
    public final RelativeLayout gradientLayout;
    public final RelativeLayout textToolsMenu;
    public final TextView label;

    public GradientTextBinding(RelativeLayout root, RelativeLayout layoutColor, ColorPaletteBinding colorController,
            RelativeLayout layoutControl, ImageView backButton, ImageView closeButton, RecyclerView gradientRecycler,
            TwoSideSeekBar directionSeekBar, TextView directionText) {
        this.root = root;
        this.layoutColor = layoutColor;
        this.colorController = colorController;
        this.layoutControl = layoutControl;
        this.colorLayout = layoutColor;
        this.valueLayout = layoutControl;
        this.listLayout = layoutControl;
        this.editLayout = layoutColor;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.gradientRecycler = gradientRecycler;
        this.directionSeekBar = directionSeekBar;
        this.directionText = directionText;
        this.gradientLayout = layoutColor;
        this.textToolsMenu = layoutControl;
        this.label = directionText;
    }
}
