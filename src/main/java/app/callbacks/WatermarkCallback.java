/*
 * Watermark removal callback for the poster editor. A positive outcome hides the watermark
 * control, and every outcome is passed on to the result callback when one is set. A click shows a
 * congratulation dialog wired to a new instance with the same activity and result callback.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.norriza.art.activities.EditPosterActivity;

import app.ads.RewardVideoAdManager;
import app.listeners.ConfirmCallback2;
import app.listeners.WatermarkResultCallback;
import app.util.ThreadUtils;

public final class WatermarkCallback implements ConfirmCallback2, RewardVideoAdManager.RewardCallback {
    public final EditPosterActivity activity;
    public final WatermarkResultCallback resultCallback;

    public WatermarkCallback(EditPosterActivity activity, WatermarkResultCallback resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResult(boolean isPositive) {
        // The watermark layout is hidden only on a positive outcome, but the result callback hears
        // both outcomes when it is set.
        if (isPositive) ((LinearLayout) activity.getBinding().layoutBottomController.loutWaterMark).setVisibility(View.GONE);
        if (resultCallback != null) resultCallback.onResult(isPositive);
    }

    /** The watermark outcome from the designs list: the same as a reward result. */
    public void onWatermarkResult(boolean removed) {
        onResult(removed);
    }

    @Override
    public void onClick() {
        ThreadUtils.showDialog(activity.activity,
                "Congrats you removed watermark for free.",
                new WatermarkCallback(activity, resultCallback));
    }
}
