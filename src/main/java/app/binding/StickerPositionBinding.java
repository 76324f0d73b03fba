/*
 * Binds the views of the sticker position panel inflated from layout_sticker_position, while a
 * second constructor puts another layout's widgets into the same fields. inflate looks up eleven
 * required children by id in a fixed order and passes them, with the root, to the first
 * constructor; the second constructor is not used by inflate. Most fields are typed View or
 * ViewGroup so that both layouts fit, and progressLayout is always the same object as
 * stickerForward.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.jaygoo.widget.RangeSeekBar;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import androidx.viewbinding.ViewBindings;

public final class StickerPositionBinding {
    public final RelativeLayout root;

    public final View stickerBack;

    public final View stickerBackward;

    public final View stickerBottom;

    /**
     * A LinearLayout from the position layout, a RelativeLayout from the second constructor.
     */
    public final ViewGroup stickerCenter;

    /**
     * A LinearLayout or a RelativeLayout depending on the constructor.
     */
    public final ViewGroup stickerForward;

    public final View stickerFront;

    /**
     * A LinearLayout here and a RoundRectView from the second constructor; both fit the ViewGroup
     * type.
     */
    public final ViewGroup stickerLeftPos;

    public final View stickerMiddle;

    public final ImageView stickerPositionClose;

    /**
     * A LinearLayout in the position layout and a RangeSeekBar from the second constructor, so
     * cast before using any seek bar methods.
     */
    public final View stickerRightPos;

    public final View stickerTop;
    /** The progress overlay of the audio cut dialog (stickerForward of the second layout). */
    public final View progressLayout;

    /**
     * Maps every argument to the field of the same name; stickerForward is stored twice, so
     * progressLayout refers to it too.
     */
    public StickerPositionBinding(RelativeLayout root, LinearLayout stickerBack, LinearLayout stickerBackward,
            LinearLayout stickerBottom, LinearLayout stickerCenter, LinearLayout stickerForward,
            LinearLayout stickerFront, LinearLayout stickerLeftPos, LinearLayout stickerMiddle,
            ImageView stickerPositionClose, LinearLayout stickerRightPos, LinearLayout stickerTop) {
        this.root = root;
        this.stickerBack = stickerBack;
        this.stickerBackward = stickerBackward;
        this.stickerBottom = stickerBottom;
        this.stickerCenter = stickerCenter;
        this.stickerForward = stickerForward;
        this.progressLayout = stickerForward;
        this.stickerFront = stickerFront;
        this.stickerLeftPos = stickerLeftPos;
        this.stickerMiddle = stickerMiddle;
        this.stickerPositionClose = stickerPositionClose;
        this.stickerRightPos = stickerRightPos;
        this.stickerTop = stickerTop;
    }

    /**
     * Inflates detached from any parent, then fetches each child in the order of the constructor's
     * parameters, and the nesting stops at the first null lookup. Each step stores the id it is
     * about to search for, so if loutStickerBack through loutStickerMiddle are found but
     * loutStickerPositionClose is not, the thrown message names loutStickerPositionClose.
     */
    public static StickerPositionBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.layout_sticker_position, null, false);
        int id = R.id.loutStickerBack;
        LinearLayout stickerBack = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerBack);
        if (stickerBack != null) {
            id = R.id.loutStickerBackward;
            LinearLayout stickerBackward = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerBackward);
            if (stickerBackward != null) {
                id = R.id.loutStickerBottom;
                LinearLayout stickerBottom = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerBottom);
                if (stickerBottom != null) {
                    id = R.id.loutStickerCenter;
                    LinearLayout stickerCenter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerCenter);
                    if (stickerCenter != null) {
                        id = R.id.loutStickerForward;
                        LinearLayout stickerForward = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerForward);
                        if (stickerForward != null) {
                            id = R.id.loutStickerFront;
                            LinearLayout stickerFront = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerFront);
                            if (stickerFront != null) {
                                id = R.id.loutStickerLeftPos;
                                LinearLayout stickerLeftPos = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerLeftPos);
                                if (stickerLeftPos != null) {
                                    id = R.id.loutStickerMiddle;
                                    LinearLayout stickerMiddle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerMiddle);
                                    if (stickerMiddle != null) {
                                        id = R.id.loutStickerPositionClose;
                                        ImageView stickerPositionClose = (ImageView) ViewBindings.findChildViewById(view, R.id.loutStickerPositionClose);
                                        if (stickerPositionClose != null) {
                                            id = R.id.loutStickerRightPos;
                                            LinearLayout stickerRightPos = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerRightPos);
                                            if (stickerRightPos != null) {
                                                id = R.id.loutStickerTop;
                                                LinearLayout stickerTop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutStickerTop);
                                                if (stickerTop != null) {
                                                    // The inflated root must be a RelativeLayout,
                                                    // otherwise this cast throws ClassCastException.
                                                    return new StickerPositionBinding((RelativeLayout) view, stickerBack,
                                                            stickerBackward, stickerBottom, stickerCenter, stickerForward,
                                                            stickerFront, stickerLeftPos, stickerMiddle,
                                                            stickerPositionClose, stickerRightPos, stickerTop);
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
        }
        // Reached from any failed lookup; only the first missing id is reported, even if later
        // views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // A second layout shares the same fields
    public StickerPositionBinding(RelativeLayout root, LottieAnimationView stickerBack,
            AppCompatTextView stickerBackward, AppCompatTextView stickerBottom, RelativeLayout stickerCenter,
            RelativeLayout stickerForward, AppCompatImageView stickerFront, ImageView stickerPositionClose,
            RoundRectView stickerLeftPos, AppCompatTextView stickerMiddle, RangeSeekBar stickerRightPos,
            AppCompatTextView stickerTop) {
        this.root = root;
        this.stickerBack = stickerBack;
        this.stickerBackward = stickerBackward;
        this.stickerBottom = stickerBottom;
        this.stickerCenter = stickerCenter;
        this.stickerForward = stickerForward;
        this.progressLayout = stickerForward;
        this.stickerFront = stickerFront;
        this.stickerPositionClose = stickerPositionClose;
        this.stickerLeftPos = stickerLeftPos;
        this.stickerMiddle = stickerMiddle;
        this.stickerRightPos = stickerRightPos;
        this.stickerTop = stickerTop;
    }
}
