/*
 * Click handler for the fixed template list. Mode 0 switches to the video tab and shows or hides
 * its refresh button according to the user's premium flag, and any other mode refreshes the
 * premium fragment.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.FixedTempListActivity;

import app.model2.UserProfile;

public final class PremiumButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final FixedTempListActivity activity;

    public PremiumButtonClickListener(FixedTempListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // The button is changed only when updateBottomTabs returns true; a false return
                // leaves its visibility as it was.
                if (activity.updateBottomTabs(
                        activity.binding.ivVideo,
                        activity.binding.fragmentVideo,
                        activity.binding.lineVideo)) {
                    // show the premium button only when the config allows it
                    UserProfile config = CraftyApp.getConfig(activity);
                    // A null config hides the button, the same as isPremium being false.
                    if (config != null && config.isPremium)
                        ((AppCompatButton) activity.videosFragment.binding.refreshButton).setVisibility(View.VISIBLE);
                    else
                        ((AppCompatButton) activity.videosFragment.binding.refreshButton).setVisibility(View.GONE);
                }
            }
            default -> activity.premiumFragment.refreshPremiumState();
        }
    }
}
