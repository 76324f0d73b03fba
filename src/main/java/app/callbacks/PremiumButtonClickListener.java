package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.FixedTempListActivity;

import app.config.AppConfig;

public final class PremiumButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final FixedTempListActivity activity;

    public PremiumButtonClickListener(FixedTempListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Mode 0 switches to the profile tab; any other mode opens the premium screen.
        switch (mode) {
            case 0 -> {
                // The premium button is updated only when updateBottomTabs returns true.
                if (activity.updateBottomTabs(
                        activity.mBinding.profileIcon,
                        activity.mBinding.profileTab,
                        activity.mBinding.profileIndicator)) {
                    // show the premium button only when the config allows it
                    AppConfig config = CraftyApp.getConfig(activity.videosFragment.context);
                    // A null config hides the button, the same as showPremium being false.
                    if (config != null && config.showPremium)
                        ((AppCompatButton) activity.videosFragment.binding.premiumButton).setVisibility(View.VISIBLE);
                    else
                        ((AppCompatButton) activity.videosFragment.binding.premiumButton).setVisibility(View.GONE);
                }
            }
            default -> activity.premiumFragment.show();
        }
    }
}
