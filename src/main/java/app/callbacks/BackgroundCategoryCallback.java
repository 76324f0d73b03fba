/*
 * Handles taps in the background category list. An item with bold set, chosen by a user without
 * premium, first opens PremiumActivity. Any other item goes straight to requestBackgrounds on the
 * activity. A retry calls loadPage again.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.CallbackDispatcher;
import app.listeners.BackgroundSelectionCallback;
import app.model.DesignItem;
import app.util.ThreadUtils;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.PremiumActivity;

//---------------------------BackgroundSelectionCallback------------------------
public final class BackgroundCategoryCallback implements BackgroundSelectionCallback {
    public final BackgroundCategoryActivity activity;

    public BackgroundCategoryCallback(BackgroundCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        activity.loadPage();
    }

    @Override
    public final void onBackgroundSelected(final DesignItem backgroundModel) {
        // bold is checked before the premium lookup, so free items never need isPremium.
        if (backgroundModel.bold && !ThreadUtils.isPremium(activity.activity)) {
            Intent intent1 = new Intent(activity, PremiumActivity.class);
            // The launch carries this callback and the chosen item inside a CallbackDispatcher
            // with code 4, so the premium screen's result stays tied to this selection.
            activity.resultLauncher.launch(intent1, new CallbackDispatcher(4, this, backgroundModel));
            return;
        }

        // The return above keeps premium-gated items from reaching this request.
        BackgroundCategoryActivity.requestBackgrounds(activity, backgroundModel);
    }
}
