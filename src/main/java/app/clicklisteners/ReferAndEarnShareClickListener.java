/*
 * Handles two clicks on the refer-and-earn screen by action. Action 0 runs the activity's back
 * handling through a static helper on ReferAndEarnActivity. Any other value shares the image share
 * message and app config name to the package named in the call.
 */
package app.clicklisteners;

import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;

import app.access.ShareUtils;

public final class ReferAndEarnShareClickListener implements View.OnClickListener {
    private final int action;
    private final ReferAndEarnActivity activity;

    public ReferAndEarnShareClickListener(ReferAndEarnActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ReferAndEarnActivity activity = this.activity;
        switch (action) {
            case 0:
                ReferAndEarnActivity.callSuperOnBackPressed(activity);
                return;
            default:
                int i = ReferAndEarnActivity.NO_FLAG;
                BaseActivity context = activity.activity;
                // This is the same share path as the invite and history listeners, with a
                // different target package.
                ShareUtils.shareToPackage(activity, "com.whatsapp", context.helper.getImgShareMsg(), CraftyApp.getConfigName(context));
                return;
        }
    }
}
