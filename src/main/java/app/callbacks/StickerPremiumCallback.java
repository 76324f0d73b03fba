/*
 * Handles taps and reload requests from StickerActivity's list; a reload asks the activity for
 * more stickers.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.CallbackDispatcher;
import app.listeners.StickerListener;
import app.model.DesignElement;
import app.util.ThreadUtils;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.StickerActivity;

public final class StickerPremiumCallback implements StickerListener {
    public final StickerActivity activity;

    public StickerPremiumCallback(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // app.listeners.StickerListener
    public final void onReload() {
        this.activity.loadMoreStickers();
    }

    @Override // app.listeners.StickerListener
    public final void onItemClick(DesignElement designElement) {
        StickerActivity stickerActivity = this.activity;
        // Elements with the bold flag need premium. Unflagged elements, and any element for
        // premium users, go straight to requestStickers. Others open PremiumActivity with a
        // CallbackDispatcher of code 6 carrying this callback and the element.
        if (!designElement.bold || ThreadUtils.isPremium(stickerActivity.activity)) {
            StickerActivity.requestStickers(stickerActivity, designElement);
        } else {
            stickerActivity.resultLauncher.launch(new Intent(stickerActivity, (Class<?>) PremiumActivity.class), new CallbackDispatcher(6, this, designElement));
        }
    }
}
