package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Views of layout_font_format: the alignment group and the style toggles (bold, bullet, case,
 * italic, numbered, underline) with the close button.
 */
public final class FontFormatBinding {
    public final RelativeLayout root;
    public final SegmentedButtonGroup buttonGroup;
    public final ImageView bold;
    public final ImageView bullet;
    public final ImageView caseIcon;
    public final ImageView closeIcon;
    public final RelativeLayout rootLayout;
    public final ImageView italic;
    public final ImageView numeric;
    public final ImageView underline;

    public FontFormatBinding(RelativeLayout root, SegmentedButtonGroup buttonGroup, ImageView bold, ImageView bullet,
            ImageView caseIcon, ImageView closeIcon, RelativeLayout rootLayout, ImageView italic, ImageView numeric,
            ImageView underline) {
        this.root = root;
        this.buttonGroup = buttonGroup;
        this.bold = bold;
        this.bullet = bullet;
        this.caseIcon = caseIcon;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.italic = italic;
        this.numeric = numeric;
        this.underline = underline;
    }
}
