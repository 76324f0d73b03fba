/*
 * Handles two clicks on the refer-and-earn screen by action. Action 0 reloads the coin
 * transactions through the activity, and any other value shares the image share message and app
 * config name to the package named in the call.
 */
package app.clicklisteners;

import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;

import app.access.ShareUtils;

public final class ReferAndEarnInviteClickListener implements View.OnClickListener {
    private final int action;
    private final ReferAndEarnActivity activity;

    public ReferAndEarnInviteClickListener(ReferAndEarnActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ReferAndEarnActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = ReferAndEarnActivity.NO_FLAG;
                activity.loadCoinTransactions();
                return;
            default:
                int j = ReferAndEarnActivity.NO_FLAG;
                BaseActivity context = activity.activity;
                // Takes the same share path as the sibling listeners and differs only in the
                // target package.
                ShareUtils.shareToPackage(activity, "com.facebook.orca", context.helper.getImgShareMsg(), CraftyApp.getConfigName(context));
                return;
        }
    }
}
