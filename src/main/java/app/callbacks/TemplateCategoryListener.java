/*
 * Reacts to the template list on a category screen. Retry refreshes the templates. A tap returns
 * the template to the caller when the screen's source is "custom", and otherwise opens
 * PreviewTemplateActivity with the template, useRef and source, its result going to
 * CallbackAdapter 20.
 */
package app.callbacks;

import android.content.Intent;

import app.adapter.TemplateListAdapter;
import app.listeners.CallbackAdapter;
import app.model.TemplateDesign;
import com.norriza.art.R;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.TemplateCategoryActivity;

public final class TemplateCategoryListener implements TemplateListAdapter.TemplateListener {
    public final TemplateCategoryActivity activity;

    public TemplateCategoryListener(TemplateCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        this.activity.refreshTemplates();
    }

    @Override
    public final void onTemplateClick(TemplateDesign templatesModel) {
        TemplateCategoryActivity activity = this.activity;
        // source must be non-null since equals is called on it; the match is exact and
        // case-sensitive.
        if (activity.source.equals("custom")) {
            Intent intent = new Intent();
            intent.putExtra("templateModel", templatesModel);
            activity.setResult(-1, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
            return;
        }

        Intent intent2 = new Intent(activity, PreviewTemplateActivity.class);
        // 603979776 is 0x24000000, FLAG_ACTIVITY_SINGLE_TOP with FLAG_ACTIVITY_CLEAR_TOP, so an
        // existing preview in the task is reused and the activities above it close.
        intent2.setFlags(603979776);
        intent2.putExtra("templateModel", templatesModel);
        intent2.putExtra("useRef", activity.useRef);
        intent2.putExtra("from_where", activity.source);
        CallbackAdapter callback = new CallbackAdapter(this, 20);
        activity.resultLauncher.launch(intent2, callback);
    }
}
