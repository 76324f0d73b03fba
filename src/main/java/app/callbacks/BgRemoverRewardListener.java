/*
 * Bridges two events in BgRemoverActivity. A confirm click shows a congratulation message through
 * ThreadUtils.showMessage, passing a CallbackDispatcher3 built with code 10. The ad manager's
 * loaded event completes the back navigation through the activity's super back-press handler.
 */
package app.callbacks;

import app.ads.InterstitialAdManager;
import app.listeners.ConfirmCallback2;
import app.callbacks4.CallbackDispatcher3;
import app.util.ThreadUtils;
import com.norriza.art.activities.BgRemoverActivity;

public final class BgRemoverRewardListener implements InterstitialAdManager.OnAdLoadedListener, ConfirmCallback2 {
    public final BgRemoverActivity activity;

    public BgRemoverRewardListener(BgRemoverActivity bgRemoverActivity) {
        this.activity = bgRemoverActivity;
    }

    @Override // app.listeners.ConfirmCallback2
    public final void onClick() {
        ThreadUtils.showMessage(this.activity.activity, "Congrats you got this feature for free.", new CallbackDispatcher3(this.activity, 10));
    }

    @Override // app.ads.InterstitialAdManager.OnAdLoadedListener
    public final void onAdLoaded() {
        BgRemoverActivity.callSuperOnBackPressed(this.activity);
    }
}
