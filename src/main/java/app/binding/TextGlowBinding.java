/*
 * Binds the views of the text glow panel inflated from layout_text_glow, while a second
 * constructor fits another layout's widgets into the same fields. inflate looks up the colour
 * card, colour layout, nested colour controller, control layout, back and close icons, two seek
 * bars and their two labels, stopping at the first one missing, then calls the first constructor.
 * controlLayout, strokeLayout and rootLayout always hold the same object, whichever constructor
 * ran, so code using different names still reaches one panel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.utils.views.AspectRatioRelativeLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class TextGlowBinding {
    public final RelativeLayout root;

    /**
     * A CardView from inflate, a NestedLayoutBinding from the second constructor; cast according
     * to which one built the object.
     */
    public final Object textGlowColorCard;

    public final RelativeLayout colorLayout;

    /**
     * A ColorPaletteBinding from inflate, a LinearLayout from the second constructor.
     */
    public final Object colorController;

    public final View controlLayout;
    /** The control panel again, under the names the effect list uses (stroke, glow). */
    public final View strokeLayout;
    /**
     * Holds controlLayout, not the root view stored in root.
     */
    public final View rootLayout;

    public final View glowBack;

    public final ImageView textGlowClose;

    /**
     * A TwoSideSeekBar from inflate, a StyledPlayerView from the second constructor.
     */
    public final View glowAlphaBar;

    /**
     * A TwoSideSeekBar from inflate, a ProgressBar from the second constructor.
     */
    public final View glowBlurBar;

    /**
     * A TextView from inflate, an AspectRatioRelativeLayout from the second constructor.
     */
    public final View glowAlphaText;

    public final TextView glowBlurText;

    /**
     * Maps each argument to the field of the same name, except that controlLayout also fills
     * strokeLayout and rootLayout.
     */
    public TextGlowBinding(RelativeLayout root, CardView textGlowColorCard, RelativeLayout colorLayout,
            ColorPaletteBinding colorController, RelativeLayout controlLayout, ImageView glowBack,
            ImageView textGlowClose, TwoSideSeekBar glowAlphaBar, TwoSideSeekBar glowBlurBar,
            TextView glowAlphaText, TextView glowBlurText, int variant) {
        this.root = root;
        this.textGlowColorCard = textGlowColorCard;
        this.colorLayout = colorLayout;
        this.colorController = colorController;
        this.controlLayout = controlLayout;
        this.strokeLayout = controlLayout;
        this.rootLayout = controlLayout;
        this.glowBack = glowBack;
        this.textGlowClose = textGlowClose;
        this.glowAlphaBar = glowAlphaBar;
        this.glowBlurBar = glowBlurBar;
        this.glowAlphaText = glowAlphaText;
        this.glowBlurText = glowBlurText;
    }

    /**
     * Inflates with no parent, then checks each required child in turn, updating id before every
     * lookup. If cvTextGlowColor and layoutColor exist but layout_color_controller does not, the
     * exception names layout_color_controller.
     */
    public static TextGlowBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.layout_text_glow, null, false);
        int id = R.id.cvTextGlowColor;
        CardView textGlowColorCard = (CardView) ViewBindings.findChildViewById(view, R.id.cvTextGlowColor);
        if (textGlowColorCard != null) {
            id = R.id.layoutColor;
            RelativeLayout colorLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutColor);
            if (colorLayout != null) {
                id = R.id.layout_color_controller;
                View colorControllerView = ViewBindings.findChildViewById(view, R.id.layout_color_controller);
                if (colorControllerView != null) {
                    // The nested controller is bound as soon as it is found, so anything
                    // ColorPaletteBinding.bind throws comes before the checks for the views after
                    // it.
                    ColorPaletteBinding colorController = ColorPaletteBinding.bind(colorControllerView);
                    id = R.id.layoutControl;
                    RelativeLayout controlLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutControl);
                    if (controlLayout != null) {
                        id = R.id.loutGlowBack;
                        ImageView glowBack = (ImageView) ViewBindings.findChildViewById(view, R.id.loutGlowBack);
                        if (glowBack != null) {
                            id = R.id.loutTextGlowClose;
                            ImageView textGlowClose = (ImageView) ViewBindings.findChildViewById(view, R.id.loutTextGlowClose);
                            if (textGlowClose != null) {
                                id = R.id.sbTextGlowAlpha;
                                TwoSideSeekBar glowAlphaBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextGlowAlpha);
                                if (glowAlphaBar != null) {
                                    id = R.id.sbTextGlowBlur;
                                    TwoSideSeekBar glowBlurBar = (TwoSideSeekBar) ViewBindings.findChildViewById(view, R.id.sbTextGlowBlur);
                                    if (glowBlurBar != null) {
                                        id = R.id.tvTextGlowAlpha;
                                        TextView glowAlphaText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextGlowAlpha);
                                        if (glowAlphaText != null) {
                                            id = R.id.tvTextGlowBlur;
                                            TextView glowBlurText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTextGlowBlur);
                                            if (glowBlurText != null) {
                                                // The inflated root must be a RelativeLayout,
                                                // otherwise this cast throws ClassCastException.
                                                return new TextGlowBinding((RelativeLayout) view, textGlowColorCard,
                                                        colorLayout, colorController, controlLayout, glowBack,
                                                        textGlowClose, glowAlphaBar, glowBlurBar, glowAlphaText,
                                                        glowBlurText, 0);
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
        // Only the first missing id is reported, even when later views are missing as well.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // A second layout shares the same fields
    public TextGlowBinding(RelativeLayout root, LottieAnimationView controlLayout,
            NestedLayoutBinding textGlowColorCard, LinearLayout colorController, MaterialButton glowBack,
            AppCompatImageView textGlowClose, RelativeLayout colorLayout, StyledPlayerView glowAlphaBar,
            ProgressBar glowBlurBar, AspectRatioRelativeLayout glowAlphaText, AppCompatTextView glowBlurText) {
        this.root = root;
        this.controlLayout = controlLayout;
        this.strokeLayout = controlLayout;
        this.rootLayout = controlLayout;
        this.textGlowColorCard = textGlowColorCard;
        this.colorController = colorController;
        this.glowBack = glowBack;
        this.textGlowClose = textGlowClose;
        this.colorLayout = colorLayout;
        this.glowAlphaBar = glowAlphaBar;
        this.glowBlurBar = glowBlurBar;
        this.glowAlphaText = glowAlphaText;
        this.glowBlurText = glowBlurText;
    }
}
