/*
 * Handles a tap on a background in the category list: an item whose bold flag is set opens
 * PremiumActivity for a user without a subscription, and every other tap goes straight to
 * requestBackgrounds. A retry from the list reloads the current page.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.CallbackDispatcher2;
import app.listeners.BackgroundSelectionCallback;
import app.model.DesignItem;
import app.util.ThreadUtils;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.PremiumActivity;

public final class BackgroundSelectListener implements BackgroundSelectionCallback {
    public final BackgroundActivity activity;

    public BackgroundSelectListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackgroundSelected(DesignItem model) {
        boolean bold = model.bold;
        BackgroundActivity activity = this.activity;
        // The subscription check runs only when bold is true, so items without the flag never
        // reach ThreadUtils.
        if (bold && !ThreadUtils.isSubscribed(activity.activity)) {
            Intent intent = new Intent(activity, PremiumActivity.class);
            CallbackDispatcher2 callback = new CallbackDispatcher2(5, this, model);
            // The PremiumActivity result goes to CallbackDispatcher2 with this listener and the
            // item; this path returns without requesting the background.
            activity.launcher.launch(intent, callback);
            return;
        }
        BackgroundActivity.requestBackgrounds(activity, model);
    }

    @Override
    public final void onRetry() {
        this.activity.loadPage();
    }
}
