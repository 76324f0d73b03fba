/*
 * Runnable for the poster editor whose action, fixed at construction, picks the step. Action 0
 * resolves the template and its size, then hands over to EditPosterRunnable on the UI thread.
 * Action 1 reposts itself as the error step on the UI thread, and any other action shows an error
 * and closes the screen.
 */
package app.callbacks;

import android.widget.Toast;

import com.norriza.art.activities.EditPosterActivity;

import app.model.TemplateDesign;

public final class PosterTask implements Runnable {

    public final int action;
    public final EditPosterActivity activity;

    public PosterTask(EditPosterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> {
                // use saved templateDesign if available
                TemplateDesign templateDesign = (activity.draftId > 0)
                        ? activity.activity.appConfig.getTemplate(activity.activity.helper, activity.draftId)
                        : (TemplateDesign) activity.activity.getIntent().getSerializableExtra("templateModel");
                activity.stickerCallback = templateDesign;
                // Width and height come from the template when one is found; otherwise they come
                // from the templateWidth and templateHeight extras, each 0 when absent.
                if (templateDesign != null) {
                    activity.refWidth = templateDesign.width;
                    activity.panelState = templateDesign.height;
                } else {
                    activity.refWidth = activity.getIntent().getIntExtra("templateWidth", 0);
                    activity.panelState = activity.getIntent().getIntExtra("templateHeight", 0);
                }
                activity.runOnUiThread(new EditPosterRunnable(activity, 0));
            }
            // Posting action 2 to the UI thread makes the toast and finish below run there.
            case 1 -> activity.activity.runOnUiThread(new PosterTask(activity, 2));
            default -> {
                Toast.makeText(activity.activity, "Error", Toast.LENGTH_SHORT).show();
                activity.activity.finish();
            }
        }
    }

}
