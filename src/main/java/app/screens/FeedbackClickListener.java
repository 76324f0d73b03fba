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
import app.transition.SceneRoot;
import app.transition.TransitionManagerHelper;
import app.transition.TransitionSet;
import app.transition.TransitionSnapshot;

import java.util.ArrayList;

/**
 * Action 0 shows the feedback dialog, 1 swaps the profile content for the profile sheet with a
 * scene transition, any other value requires sign-in first.
 */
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
                // A fully transparent window background lets the layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Back and outside taps do not close it; only Discard or Submit do.
                dialog.setCancelable(false);
                dialog.show();
                AppCompatTextView tvTitle = dialog.findViewById(com.norriza.art.R.id.tv_title);
                TextView tvDiscard = dialog.findViewById(com.norriza.art.R.id.tvDiscard);
                TextView tvSubmit = dialog.findViewById(com.norriza.art.R.id.tvSubmit);
                RelativeLayout rlFeedback = dialog.findViewById(com.norriza.art.R.id.rlFeedback);
                AppCompatEditText edtTypeFeedback = dialog.findViewById(com.norriza.art.R.id.edtTypeFeedback);

                tvTitle.setText("Please share your feedback");
                edtTypeFeedback.setHint("Enter your review here");
                // Posted so it runs after the field is attached and laid out.
                edtTypeFeedback.post(new androidx.emoji2.text.n_2(edtTypeFeedback, 14));
                tvDiscard.setOnClickListener(new PurchaseClickListener(4, dialog, activity));
                tvSubmit.setOnClickListener(new FeedbackSubmitClick(edtTypeFeedback, dialog, callback));
                dialog.show();
            }
            case 1 -> {
                SceneRoot activity = screen.transitionScene;
                TransitionSet transitionSet = TransitionManagerHelper.defaultTransition;
                ViewGroup viewGroup = activity.container;
                ArrayList<ViewGroup> arrayList = TransitionManagerHelper.startedContainers;
                // A container already in startedContainers is mid-transition, so no second
                // transition starts. The visibility changes below still apply.
                if (!arrayList.contains(viewGroup)) {
                    var root = (SceneRoot) viewGroup.getTag(com.norriza.art.R.id.transition_current_scene);
                    // With no default transition, only the current-scene tag is updated and
                    // nothing animates.
                    if (transitionSet == null) {
                        if (root != null) {
                            root = (SceneRoot) root.container.getTag(com.norriza.art.R.id.transition_current_scene);
                        }
                        activity.container.setTag(com.norriza.art.R.id.transition_current_scene, activity);
                    } else {
                        // Registered before the transition starts, so a repeat click during the
                        // animation is caught by the check above.
                        arrayList.add(viewGroup);
                        // Cloned so each run gets its own copy and the shared default is not
                        // changed.
                        TransitionSnapshot transition = transitionSet.clone();
                        TransitionManagerHelper.setTransition(viewGroup, transition);
                        activity.container.setTag(com.norriza.art.R.id.transition_current_scene, activity);
                        var listener = new TransitionManagerHelper.TransitionAttachListener();
                        listener.transition = transition;
                        listener.container = viewGroup;
                        // The visibility changes below happen before the next draw, so the
                        // pre-draw listener sees the new layout.
                        viewGroup.addOnAttachStateChangeListener(listener);
                        viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
                    }
                }
                ViewUtils.setVisible(screen.activity, screen.binding.profileContent, false);
                ViewUtils.setHidden(screen.activity, screen.binding.profileSheet, false);
            }
            default -> {
                screen.requireSignIn(new ContactCropCallback(screen));
            }
        }
    }
}
