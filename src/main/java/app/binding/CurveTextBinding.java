package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norriza.art.views.TwoSideSeekBar;

/** Views of the curved-text panel (layout_curve_text): back, close, the curve bar and its value. */
public final class CurveTextBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TwoSideSeekBar seekBar;
    public final TextView valueText;

    public CurveTextBinding(LinearLayout root, ImageView backButton, ImageView closeButton,
            TwoSideSeekBar seekBar, TextView valueText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }
}
