/*
 * Bridges an interstitial ad's load event to the preview screen, calling
 * PreviewTemplateActivity.openPreview with the stored activity once the ad has loaded; the class
 * also serves as a PostState listener.
 */
package app.callbacks;

import app.ads.InterstitialAdManager;
import app.content.loader.PostState;
import com.norriza.art.activities.PreviewTemplateActivity;

public final class PreviewAdListener implements InterstitialAdManager.OnAdLoadedListener, PostState.PostListener {
    public final PreviewTemplateActivity activity;

    public PreviewAdListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        PreviewTemplateActivity.openPreview(this.activity);
    }
}
