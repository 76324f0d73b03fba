package app.premium;

import android.app.Activity;
import android.content.Context;

import com.norriza.art.activities.BaseActivity;

import app.ads.InterstitialAdManager;
import app.ads.RewardVideoAdManager;
import app.util.ThreadUtils;

/**
 * Premium and ad gates in front of paid content: premium users pass, others see an ad first.
 */
public final class AdGate {

    private AdGate() {
    }

    public static boolean isPremiumUser(Context context) {
        return ThreadUtils.isPremium(context);
    }

    /** True when rewarded unlocks are not offered (see ThreadUtils.isRestricted). */
    public static boolean isRewardBlocked(Context context) {
        return ThreadUtils.isRestricted(context);
    }

    /** Shows an interstitial when one is due, then continues with the listener. */
    public static void showInterstitial(Activity activity, InterstitialAdManager.OnAdLoadedListener listener) {
        ThreadUtils.run(activity, listener);
    }

    /** Rewarded ad for the unlock; message is shown when no ad can be shown while online. */
    public static void showFreeUnlockDialog(BaseActivity activity, String message, RewardVideoAdManager.RewardCallback callback) {
        ThreadUtils.showMessage(activity, message, callback);
    }
}
