/*
 * Handles three profile-screen clicks, chosen by action. Action 0 builds the feedback dialog and
 * wires its Discard and Submit buttons, handing Submit the text field, the dialog and a
 * ProfilePictureHandler. Action 1 swaps the profile header for the edit form. Any other action
 * waits on requireSignIn with a ContactCropCallback.
 */
package app.screens;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.activities.FixedTempListActivity;

import app.adapter.PurchaseClickListener;
import app.dialogs.FeedbackSubmitClick;
import app.dialogs.ViewUtils;
import androidx.transition.TransitionManager;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment screen;

    public FeedbackClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.screen = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> { // Feedback dialog
                FixedTempListActivity activity = screen.activity;
                ProfilePictureHandler callback = new ProfilePictureHandler(screen);
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(com.norriza.art.R.layout.dialog_feedback);
                // A color of 0 is fully transparent, so only the layout's own background shows
                // around the dialog content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is not cancelable, so back presses and outside touches leave it open,
                // and the two buttons below carry the only listeners set on it.
                dialog.setCancelable(false);
                dialog.show();
                // The views are looked up after show(), once the content view set above is
                // attached.
                AppCompatTextView tvTitle = dialog.findViewById(com.norriza.art.R.id.tv_title);
                TextView tvDiscard = dialog.findViewById(com.norriza.art.R.id.tvDiscard);
                TextView tvSubmit = dialog.findViewById(com.norriza.art.R.id.tvSubmit);
                RelativeLayout rlFeedback = dialog.findViewById(com.norriza.art.R.id.rlFeedback);
                AppCompatEditText edtTypeFeedback = dialog.findViewById(com.norriza.art.R.id.edtTypeFeedback);

                tvTitle.setText("Please share your feedback");
                edtTypeFeedback.setHint("Enter your review here");
                // Focus is requested in a posted runnable, so it runs after the field is laid out
                // inside the shown dialog.
                edtTypeFeedback.post(edtTypeFeedback::requestFocus);
                tvDiscard.setOnClickListener(new PurchaseClickListener(4, dialog, activity));
                tvSubmit.setOnClickListener(new FeedbackSubmitClick(edtTypeFeedback, dialog, callback));
                dialog.show();
            }
            case 1 -> {
                // The form replaces the header with the default transition on the header's scene.
                TransitionManager.go(screen.transitionScene);
                ViewUtils.hideView(screen.activity, screen.binding.rlProfileInfo, false);
                ViewUtils.showView(screen.activity, screen.binding.llProfileUpdate, false);
            }
            // Only actions other than 0 and 1 reach here.
            default -> {
                screen.requireSignIn(new ContactCropCallback(screen));
            }
        }
    }
}
