/*
 * Connects the fixed template list screen to its collaborators. It pads the screen's containers
 * for the status bar inset and appends loaded sections to the custom adapter. It opens a picked
 * template either directly or through a preview screen, and then opens the template that preview
 * hands back. Every handler reads and writes fields on the one activity it was given, so new
 * instances built for the same activity share that state.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.PreviewTemplateActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.adapter.CategoryAdapter2;
import app.content.loader.CategoryListLoader;
import app.model.TemplateCategory;
import app.model.TemplateDesign;
import app.access.NetworkUtils;
import ka.ActivityLauncher;

public final class FixedTempListCallback implements
        BaseActivity.StatusBarHeightListener,
        CategoryListLoader.CategoryListCallback,
        CategoryAdapter2.CategoryListener,
        ActivityLauncher.ResultCallback {

    public final FixedTempListActivity activity;

    public FixedTempListCallback(FixedTempListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopInsetChanged(int topInset) {
        // The main layout gets 20 extra pixels over the inset, while the fragment containers get
        // the inset alone; for an inset of 24 the coordinator's top padding is 44 and each
        // fragment's is 24.
        activity.binding.coordinatorLayout.setPadding(0, topInset + 20, 0, 0);
        activity.binding.fragmentProfile.setPadding(0, topInset, 0, 0);
        activity.binding.fragmentCreateNew.setPadding(0, topInset, 0, 0);
        activity.binding.fragmentCreation.setPadding(0, topInset, 0, 0);
        activity.binding.fragmentPremium.setPadding(0, topInset, 0, 0);
        activity.binding.fragmentVideo.setPadding(0, topInset, 0, 0);
    }

    //category callback
    @Override
    public void onLoaded(ArrayList<TemplateCategory> categories,
                         ArrayList<TemplateCategory> sections,
                         boolean lastPage,
                         boolean isError,
                         Exception exception) {
        // On error the adapter shows the message, and the method returns before isLoading,
        // isLastPage and the footer flag are changed.
        if (isError) {
            activity.customAdapter.setErrorState(NetworkUtils.getErrorMessage(activity), true);
            return;
        }
        activity.isLoading = false;
        activity.isLastPage = lastPage;
        activity.customAdapter.hasFooter = false;
        // drop the loading footer item
        ArrayList<TemplateCategory> items = activity.customAdapter.sections;
        // Requires the list to hold at least one item; only a null last entry is removed, so a
        // list without that placeholder is left as it is.
        int last = items.size() - 1;
        if (items.get(last) == null) {
            items.remove(last);
            activity.customAdapter.notifyItemRemoved(last);
        }
        // Each section is announced at its own new index, so only the new rows are inserted rather
        // than the whole list being rebound.
        for (TemplateCategory section : sections) {
            activity.customAdapter.sections.add(section);
            activity.customAdapter.notifyItemInserted(activity.customAdapter.sections.size() - 1);
        }
    }


    @Override
    public void onCategorySelected(Serializable model) {
        // For the custom flow the picked template goes straight back through returnTemplateResult;
        // any other value of fromWhere opens the preview.
        if (activity.fromWhere.equals("custom")) activity.returnTemplateResult((TemplateDesign) model);
        else {
            Intent intent = new Intent(activity, PreviewTemplateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("templateModel", (TemplateDesign) model);
            intent.putExtra("from_where", activity.fromWhere);
            // A new callback for the same activity receives the preview's result in onResult.
            activity.resultLauncher.launch(intent, new FixedTempListCallback(activity));
        }
    }

    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                TemplateDesign model1 = (TemplateDesign) data.getSerializableExtra("templateModel");
                activity.openTemplate(model1);
            }
        }
    }
}
