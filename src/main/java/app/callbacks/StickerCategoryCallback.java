/*
 * Handles taps in the sticker category list. A sticker flagged bold sends a non-premium user to
 * the premium screen first, with an EventDispatcher carrying this callback and the sticker to
 * handle the result; any other tap requests the stickers at once. A reload request reloads the
 * stickers.
 */
package app.callbacks;

import android.content.Intent;

import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.activities.StickerCategoryActivity;

import app.callback.EventDispatcher;
import app.listeners.StickerListener;
import app.model.DesignElement;
import app.util.ThreadUtils;

public final class StickerCategoryCallback implements StickerListener {

    public final StickerCategoryActivity activity;

    public StickerCategoryCallback(StickerCategoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(DesignElement model) {
        if (model.bold && !ThreadUtils.isPremiumUser(activity.activity))
            activity.resultLauncher.launch(new Intent(activity, PremiumActivity.class),
                    new EventDispatcher(8, this, model));
        else StickerCategoryActivity.requestStickers(activity, model);
    }

    @Override
    public void onReload() {
        activity.loadStickers();
    }
}
