/*
 * Reacts to a template picked in the fixed template list. When the list was opened from the custom
 * flow, the template goes straight back through returnTemplateResult. Otherwise
 * PreviewTemplateActivity opens with the template and the same from_where value, and its result
 * goes to MultiCallback mode 7 built on this listener.
 */
package app.callbacks;

import android.content.Intent;

import app.adapter.TemplateSectionAdapter;
import app.callbacks4.MultiCallback;
import app.model.TemplateDesign;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.PreviewTemplateActivity;

public final class FixedTempItemListener implements TemplateSectionAdapter.SectionCallback {
    public final FixedTempListActivity activity;

    public FixedTempItemListener(FixedTempListActivity activity) {
        this.activity = activity;
    }

    public final void onTemplateSelected(TemplateDesign template) {
        FixedTempListActivity fixedTempListActivity = this.activity;
        // fromWhere must be non-null here, because equals is called on it; any value other than
        // custom takes the preview path.
        if (fixedTempListActivity.fromWhere.equals("custom")) {
            fixedTempListActivity.returnTemplateResult(template);
            return;
        }
        Intent intent = new Intent(fixedTempListActivity, PreviewTemplateActivity.class);
        intent.setFlags(603979776);
        intent.putExtra("templateModel", template);
        intent.putExtra("from_where", fixedTempListActivity.fromWhere);
        MultiCallback callback = new MultiCallback(this, 7);
        fixedTempListActivity.resultLauncher.launch(intent, callback);
    }
}
