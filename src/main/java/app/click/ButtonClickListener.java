package app.click;

import android.view.View;

import com.norriza.art.activities.FixedTempListActivity;

import app.adapter.TemplateListAdapter;
import app.adapter.TemplateSectionAdapter;
import app.callbacks.FixedTempItemListener;

/**
 * One click listener for many screens; kind picks the branch and what target is.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // OK of the payment screen's one-button alert (PaymentModeBillingActivity.showAlert).
                ((android.app.Dialog) target).dismiss();
                return;
            }
            case 7: {
                // Bottom tab "creations": shows the saved designs and reloads them.
                FixedTempListActivity activity = (FixedTempListActivity) target;
                if (activity.updateBottomTabs(activity.binding.ivCreation, activity.binding.fragmentCreation, activity.binding.lineCreation)) {
                    activity.creationFragment.loadTemplates();
                }
                return;
            }
            case 11: {
                // Background panel's "Background": the background browser, whose pick comes back to
                // this panel ("backgroundModel", app.callbacks4.CallbackDispatcher 18).
                app.editor.ImagePickerController panel = (app.editor.ImagePickerController) target;
                panel.activity.resultLauncher.launch(new android.content.Intent(panel.activity, com.norriza.art.activities.BackgroundActivity.class),
                        new app.callbacks4.CallbackDispatcher(panel, 18));
                return;
            }
            case 12: {
                // Close of the poster editor's page strip: the label shows the current page, the
                // strip goes and its thumbnail files are dropped.
                ((app.editor.ThumbnailStripController) target).updatePageLabel();
                return;
            }
            case 27: {
                // Error footer of the home sections: clears the error and loads the page again.
                TemplateSectionAdapter adapter = (TemplateSectionAdapter) target;
                adapter.setErrorState("", Boolean.FALSE);
                ((FixedTempItemListener) adapter.callback).activity.loadTemplates();
                return;
            }
            case 29: {
                // Error footer of a template grid: clears the error and asks its screen to retry.
                TemplateListAdapter adapter = (TemplateListAdapter) target;
                adapter.updateFooter("", Boolean.FALSE);
                adapter.listener.onRetry();
                return;
            }
            default:
                return;
        }
    }
}
