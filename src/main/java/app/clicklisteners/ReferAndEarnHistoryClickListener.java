/*
 * Handles two clicks on the refer-and-earn screen by action. Action 0 opens ReferHistoryActivity,
 * and any other value shares the image share message and app config name to the package named in
 * the call.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.referandearn.ReferHistoryActivity;

import app.access.ShareUtils;

public final class ReferAndEarnHistoryClickListener implements View.OnClickListener {
    private final int action;
    private final ReferAndEarnActivity activity;

    public ReferAndEarnHistoryClickListener(ReferAndEarnActivity activity, int action) {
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
                activity.startActivity(new Intent(activity, ReferHistoryActivity.class));
                return;
            default:
                int j = ReferAndEarnActivity.NO_FLAG;
                BaseActivity context = activity.activity;
                // The text and config name come from the base activity's helper, while the
                // ReferAndEarnActivity itself is passed as the context for the share.
                ShareUtils.shareToPackage(activity, "com.instagram.android", context.helper.getImgShareMsg(), CraftyApp.getConfigName(context));
                return;
        }
    }
}
