/*
 * Holds typed references to the views of an error panel, and reuses the same fields for a second
 * layout whose widgets have different types. bind looks up each required child by id and, once all
 * are found, passes them to the first constructor; the second constructor takes the other layout's
 * views and is not used by bind. Fields typed View can carry either layout's widgets, so a reader
 * needing a Button or an ImageView has to cast according to which constructor built the object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norriza.art.R;
import com.norriza.art.views.TwoSideSeekBar;

import androidx.viewbinding.ViewBindings;

public final class ErrorLayoutBinding {
    public final LinearLayout root;

    public final View retryButton;

    public final View container;

    public final TextView causeText;

    public final View titleView;
    /** Lift layout names (second constructor): the intensity seek bar and its label; null otherwise. */
    public final TwoSideSeekBar thicknessSeekBar;
    public final TextView thicknessText;

    /**
     * Sets both thickness fields to null, so code reading them must check for null on objects
     * built here.
     */
    public ErrorLayoutBinding(LinearLayout root, Button retryButton, LinearLayout container,
            TextView causeText, TextView titleView) {
        this.root = root;
        this.retryButton = retryButton;
        this.container = container;
        this.causeText = causeText;
        this.titleView = titleView;
        this.thicknessSeekBar = null;
        this.thicknessText = null;
    }

    /**
     * Looks up the retry button, cause text and title in that order, stopping at the first missing
     * one; the root itself serves as both root and container, and the cast throws
     * ClassCastException if it is not a LinearLayout. If the button and cause text are found but
     * tvErrorTitle is not, id still holds tvErrorTitle and the exception names it.
     */
    public static ErrorLayoutBinding bind(View view) {
        int id = R.id.error_btn_retry;
        Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.error_btn_retry);
        if (retryButton != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.error_txt_cause;
            TextView causeText = (TextView) ViewBindings.findChildViewById(view, R.id.error_txt_cause);
            if (causeText != null) {
                id = R.id.tvErrorTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvErrorTitle);
                if (titleView != null) {
                    return new ErrorLayoutBinding(linearLayout, retryButton, linearLayout, causeText, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // A second layout shares the same fields
    public ErrorLayoutBinding(LinearLayout root, ImageView retryButton, ImageView container,
            TwoSideSeekBar titleView, TextView causeText) {
        // Stores titleView and causeText twice, so thicknessSeekBar is the same object as
        // titleView and thicknessText the same as causeText.
        this.root = root;
        this.retryButton = retryButton;
        this.container = container;
        this.titleView = titleView;
        this.causeText = causeText;
        this.thicknessSeekBar = titleView;
        this.thicknessText = causeText;
    }
}
