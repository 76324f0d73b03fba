package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of the neon-text panel (layout_text_neon). The intensity bar and its value are also
 * called alphaSeekBar/alphaText and label.
 */
public final class ActivityBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TwoSideSeekBar intensitySeekBar;
    public final TextView intensityText;
    public final TwoSideSeekBar alphaSeekBar;
    public final TextView alphaText;
    public final TextView label;

    public ActivityBinding(LinearLayout root, ImageView backButton, ImageView closeButton,
            TwoSideSeekBar intensitySeekBar, TextView intensityText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.intensitySeekBar = intensitySeekBar;
        this.intensityText = intensityText;
        this.alphaSeekBar = intensitySeekBar;
        this.alphaText = intensityText;
        this.label = intensityText;
    }
}
