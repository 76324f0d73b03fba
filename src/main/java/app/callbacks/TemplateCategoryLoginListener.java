/*
 * Continues the template category screen after a sign-in attempt. A failure posts TaskRunner mode
 * 5 to the UI thread. Completion either sets up ads and fetches data for the signed-in user's uid
 * with CallbackDispatcher2 mode 14, or closes the screen when no user is signed in.
 */
package app.callbacks;

import app.callbacks2.TaskRunner;
import app.callbacks4.CallbackDispatcher2;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.TemplateCategoryActivity;

public final class TemplateCategoryLoginListener implements CraftyApp.Callback {
    public final TemplateCategoryActivity activity;

    public TemplateCategoryLoginListener(TemplateCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        TaskRunner task = new TaskRunner(this, 5);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onComplete() {
        TemplateCategoryActivity templateCategoryActivity = this.activity;
        if (templateCategoryActivity.auth.getCurrentUser() != null) {
            templateCategoryActivity.initAds();
            templateCategoryActivity.appHelper.fetch(templateCategoryActivity.auth.getCurrentUser().getUid(), true, new CallbackDispatcher2(this, 14));
            return;
        }
        templateCategoryActivity.finish();
    }
}
