/*
 * Handles taps in the template search results. Retry reloads the results. When the source is
 * custom, a template click returns the template to the caller with result code -1 (RESULT_OK) and
 * closes with no visible animation. Otherwise it opens PreviewTemplateActivity with the template,
 * useRef and source, and the result goes to MultiCallback mode 12.
 */
package app.callbacks;

import android.content.Intent;

import app.adapter.TemplateListAdapter;
import app.callbacks4.MultiCallback;
import app.model.TemplateDesign;
import com.norriza.art.R;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.art.activities.TempSearchResultActivity;

public final class SearchResultListener implements TemplateListAdapter.TemplateListener {
    public final TempSearchResultActivity activity;

    public SearchResultListener(TempSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        this.activity.loadSearchResults();
    }

    @Override
    public final void onTemplateClick(TemplateDesign item) {
        TempSearchResultActivity tempSearchResultActivity = this.activity;
        // source must be non-null here, because equals is called on it; any value other than
        // custom takes the preview path below.
        if (tempSearchResultActivity.source.equals("custom")) {
            Intent intent = new Intent();
            intent.putExtra("templateModel", item);
            tempSearchResultActivity.setResult(-1, intent);
            tempSearchResultActivity.finish();
            tempSearchResultActivity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
            return;
        }
        Intent previewIntent = new Intent(tempSearchResultActivity, PreviewTemplateActivity.class);
        previewIntent.setFlags(603979776);
        previewIntent.putExtra("templateModel", item);
        previewIntent.putExtra("useRef", tempSearchResultActivity.useRef);
        previewIntent.putExtra("from_where", tempSearchResultActivity.source);
        MultiCallback callback = new MultiCallback(this, 12);
        tempSearchResultActivity.resultLauncher.launch(previewIntent, callback);
    }
}
