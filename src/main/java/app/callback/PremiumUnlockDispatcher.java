package app.callback;

import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.StickerActivity;

import app.ads.RewardVideoAdManager;
import app.callbacks.BackgroundCategoryCallback;
import app.callbacks.StickerPremiumCallback;
import app.listeners.ConfirmCallback2;
import app.model.DesignElement;
import app.model.DesignItem;
import app.util.ThreadUtils;

/**
 * The "Watch" button of the premium dialog for a background (kind 3) or a sticker set (any other
 * kind): the free-unlock message is shown, and once it reports success the item is requested as
 * for a premium user.
 */
public final class PremiumUnlockDispatcher implements ConfirmCallback2, RewardVideoAdManager.RewardCallback {
    public final int kind;
    public final Object callback;
    public final Object item;

    public PremiumUnlockDispatcher(int kind, Object callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick() {
        switch (kind) {
            case 3:
                ThreadUtils.showMessage(((BackgroundCategoryCallback) callback).activity.activity, "Congrats you got this template for free.", this);
                return;
            default:
                ThreadUtils.showMessage(((StickerPremiumCallback) callback).activity.activity, "Congrats you got this template for free.", this);
        }
    }

    /** Only a successful unlock requests the item. */
    @Override
    public final void onResult(boolean unlocked) {
        if (!unlocked) {
            return;
        }
        switch (kind) {
            case 3:
                BackgroundCategoryActivity.requestBackgrounds(((BackgroundCategoryCallback) callback).activity, (DesignItem) item);
                return;
            default:
                StickerActivity.requestStickers(((StickerPremiumCallback) callback).activity, (DesignElement) item);
        }
    }
}
