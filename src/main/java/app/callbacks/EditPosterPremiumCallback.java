/*
 * Answers a confirm dialog offering premium while a poster is being saved. Cancelling calls
 * checkPremiumAndSave with false and true. Confirming builds a MultiCallback with code 4 for the
 * editor and launches PremiumActivity, wrapping that callback in an EventDispatcher with code 6.
 */
package app.callbacks;

import android.content.Intent;

import app.callback.EventDispatcher;
import app.callbacks4.MultiCallback;
import app.listeners.ConfirmCallback;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.PremiumActivity;

public final class EditPosterPremiumCallback implements ConfirmCallback {
    public final EditPosterActivity activity;

    public EditPosterPremiumCallback(EditPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.checkPremiumAndSave(false, true);
    }

    @Override
    public final void onClick() {
        MultiCallback callback = new MultiCallback(this.activity, 4);

        // Open the premium screen; its result goes to the callback
        this.activity.resultLauncher.launch(new Intent(this.activity, PremiumActivity.class), new EventDispatcher(6, this.activity, callback));
    }
}
