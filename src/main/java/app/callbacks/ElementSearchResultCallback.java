/*
 * Reacts to taps and reload requests from the search result list in ElementSearchResultActivity.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.CallbackDispatcher3;
import app.listeners.StickerListener;
import app.model.DesignElement;
import app.util.ThreadUtils;
import com.norriza.art.activities.ElementSearchResultActivity;
import com.norriza.art.activities.PremiumActivity;

public final class ElementSearchResultCallback implements StickerListener {
    public final ElementSearchResultActivity activity;

    public ElementSearchResultCallback(ElementSearchResultActivity elementSearchResultActivity) {
        this.activity = elementSearchResultActivity;
    }

    @Override // app.listeners.StickerListener
    public final void onReload() {
        this.activity.loadResults();
    }

    @Override // app.listeners.StickerListener
    public final void onItemClick(DesignElement designElement) {
        ElementSearchResultActivity elementSearchResultActivity = this.activity;
        // Elements with the bold flag set are gated. Unflagged elements, and any element when
        // ThreadUtils reports premium, go straight to sendRequest. Others open PremiumActivity,
        // with a CallbackDispatcher3 of code 5 holding this callback and the element as the result
        // handler.
        if (!designElement.bold || ThreadUtils.isPremium(elementSearchResultActivity.activity)) {
            ElementSearchResultActivity.sendRequest(elementSearchResultActivity, designElement);
        } else {
            elementSearchResultActivity.resultLauncher.launch(new Intent(elementSearchResultActivity, (Class<?>) PremiumActivity.class), new CallbackDispatcher3(5, this, designElement));
        }
    }
}
