package app.premium;

import android.content.Context;

import app.util.ThreadUtils;

/**
 * Premium checks for the template preview: whether the user has premium, and whether no rewarded
 * ad can be offered right now (then no "Watch" prompt is shown).
 */
public final class PremiumStatus {
    private PremiumStatus() {
    }

    public static boolean isPremium(Context context) {
        return ThreadUtils.isPremium(context);
    }

    public static boolean isRewardPending(Context context) {
        return ThreadUtils.isRestricted(context);
    }
}
