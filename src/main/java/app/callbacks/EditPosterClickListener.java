/*
 * Handles clicks on three poster editor controls, chosen by the action code given at construction.
 * Action 0 shows a progress dialog and starts TaskRunnable mode 5 on a new thread. Action 1 closes
 * every open panel. Any other value opens the template category screen for re-editing, and its
 * result goes to CallbackDispatcher3 mode 11.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.callbacks4.CallbackDispatcher3;
import app.drm.TaskRunnable;
import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.TemplateCategoryActivity;

public final class EditPosterClickListener implements View.OnClickListener {
    public final int action;
    public final EditPosterActivity activity;

    public EditPosterClickListener(EditPosterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditPosterActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int flag = EditPosterActivity.NONE;
                activity.showDialog();
                new Thread(new TaskRunnable(activity, 5)).start();
                return;
            }
            case 1: {
                int flag = EditPosterActivity.NONE;
                activity.hideAllPanels();
                return;
            }
            default: {
                int flag = EditPosterActivity.NONE;
                Intent intent = new Intent(activity, TemplateCategoryActivity.class);
                intent.putExtra("from_where", "reedit");
                intent.putExtra("refWidth", activity.refWidth);
                // refHeight is filled from panelState, which EditorImageLoader sets to the decoded
                // editor image's height; refWidth holds its width, so the category screen gets
                // both dimensions.
                intent.putExtra("refHeight", activity.panelState);
                intent.putExtra("useRef", 1);
                intent.putExtra("cat_name", "Templates");
                CallbackDispatcher3 callback = new CallbackDispatcher3(activity, 11);
                activity.resultLauncher.launch(intent, callback);
                // The animation is set after launch so that it applies to the category screen now
                // opening, which slides up while the editor stays still.
                activity.overridePendingTransition(R.anim.slide_up, R.anim.do_nothing);
                return;
            }
        }
    }
}
