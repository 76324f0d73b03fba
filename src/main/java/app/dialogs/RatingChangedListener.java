/*
 * Routes a star rating from the review sheet. A rating below five swaps the rating layout for the
 * feedback layout inside the same sheet. A full five opens the Play Store, records isReviewGiven
 * as true in the activity's shared preferences and closes the sheet.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.norriza.art.activities.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.access.ShareUtils;

public final class RatingChangedListener implements RatingBar.OnRatingBarChangeListener {

    public final BottomSheetDialog sheet;
    public final BaseActivity activity;
    public final LinearLayout ratingLayout;
    public final LinearLayout feedbackLayout;

    public RatingChangedListener(LinearLayout ratingLayout, LinearLayout feedbackLayout, BaseActivity activity, BottomSheetDialog sheet) {
        this.ratingLayout = ratingLayout;
        this.feedbackLayout = feedbackLayout;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // Example: 4.5 stars is below 5.0 and shows the feedback form; only exactly 5.0 goes to
        // the store. fromUser is not checked, so changes made in code route the same way.
        if (rating < 5.0) {
            ratingLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        } else {
            ShareUtils.openPlayStore(activity);
            SharedPreferences.Editor editor = activity.helper.editor;
            editor.putBoolean("isReviewGiven", true);
            editor.commit();
            sheet.dismiss();
        }
    }
}
