/*
 * Dual-role listener: as a player listener it reports a video size change, and when an
 * interstitial has loaded it opens EditPosterActivity from scratch with the stored width and
 * height.
 */
package app.callback;

import android.content.Intent;

import app.ads.InterstitialAdManager;
import app.common.Listenable;
import app.screens.SizePickerFragment;
import com.norriza.art.activities.EditPosterActivity;

public final class EditPosterLauncher implements Listenable.Listener, InterstitialAdManager.OnAdLoadedListener {
    /**
     * Cast to SizePickerFragment only in onAdLoaded, where its hostActivity is the intent's
     * context and the fragment starts the activity.
     */
    public final Object fragment;
    public final int width;
    public final int height;

    public EditPosterLauncher(int width, int height, Object fragment) {
        this.fragment = fragment;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onVideoSizeChanged();
    }

    @Override
    public final void onAdLoaded() {
        SizePickerFragment sizePickerFragment = (SizePickerFragment) this.fragment;
        Intent intent = new Intent(sizePickerFragment.hostActivity, EditPosterActivity.class);
        // CLEAR_TOP | SINGLE_TOP
        intent.setFlags(603979776);
        intent.putExtra("fromScratch", true);
        // Example: width 1080 and height 1920 arrive as templateWidth 1080 and templateHeight
        // 1920, with fromScratch true.
        intent.putExtra("templateWidth", this.width);
        intent.putExtra("templateHeight", this.height);
        sizePickerFragment.startActivity(intent);
    }
}
