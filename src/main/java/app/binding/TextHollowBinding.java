package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norriza.art.views.TwoSideSeekBar;

/**
 * Views of the hollow-text panel (layout_text_hollow). The thickness bar and its value are also
 * called paddingSeekBar/paddingText and valueText.
 */
public final class TextHollowBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TwoSideSeekBar thicknessSeekBar;
    public final TextView thicknessText;
    public final TwoSideSeekBar paddingSeekBar;
    public final TextView paddingText;
    public final TextView valueText;

    public TextHollowBinding(LinearLayout root, ImageView backButton, ImageView closeButton,
            TwoSideSeekBar thicknessSeekBar, TextView thicknessText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.thicknessSeekBar = thicknessSeekBar;
        this.thicknessText = thicknessText;
        this.paddingSeekBar = thicknessSeekBar;
        this.paddingText = thicknessText;
        this.valueText = thicknessText;
    }
}
