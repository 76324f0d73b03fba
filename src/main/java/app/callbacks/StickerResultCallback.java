/*
 * Receives the result of an activity launched from StickerActivity, plus the ad manager's event,
 * which closes StickerActivity through closeWithAnimation.
 */
package app.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.ads.InterstitialAdManager;
import ka.ActivityLauncher;
import app.model.DesignElement;
import com.norriza.art.R;
import com.norriza.art.activities.StickerActivity;

public final class StickerResultCallback implements InterstitialAdManager.OnAdLoadedListener, ActivityLauncher.ResultCallback {
    public final StickerActivity activity;

    public StickerResultCallback(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // app.launcher.ActivityLauncher.ResultCallback
    public final void onResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK. A cancelled result, or one without data, leaves StickerActivity open.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                // The element arrives under objectModel and is passed back under stickerModel.
                // StickerSaveCallback uses the same key, so the caller reads one key on either
                // path.
                DesignElement designElement = (DesignElement) intent.getSerializableExtra("objectModel");
                Intent resultIntent = new Intent();
                resultIntent.putExtra("stickerModel", designElement);
                StickerActivity stickerActivity = this.activity;
                stickerActivity.setResult(-1, resultIntent);
                stickerActivity.finish();
                stickerActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
            }
        }
    }

    @Override // app.ads.InterstitialAdManager.OnAdLoadedListener
    public final void onAdLoaded() {
        StickerActivity.closeWithAnimation(this.activity);
    }
}
