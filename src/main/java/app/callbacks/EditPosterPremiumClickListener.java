/*
 * Handles two editor clicks by mode: 0 closes every open panel, and any other value opens
 * PremiumActivity through the activity's result launcher, with the result delivered to an
 * EventDispatcher built with code 6 and a null third argument.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.callback.EventDispatcher;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.PremiumActivity;

public final class EditPosterPremiumClickListener implements View.OnClickListener {
    public final int mode;
    public final EditPosterActivity activity;

    public EditPosterPremiumClickListener(EditPosterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditPosterActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int flag = EditPosterActivity.NONE;
                activity.hideAllPanels();
                return;
            }
            default: {
                int flag = EditPosterActivity.NONE;
                Intent intent = new Intent(activity, PremiumActivity.class);
                EventDispatcher callback = new EventDispatcher(6, activity, null);
                // Launching through resultLauncher, rather than a plain start, is what lets the
                // premium screen's result come back to the editor through the callback.
                activity.resultLauncher.launch(intent, callback);
                return;
            }
        }
    }
}
