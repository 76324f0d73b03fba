/*
 * Drives the main load of the fixed template list. On success it appends the loaded categories and
 * sections to the screen's adapters, fills the horizontal tool row with five fixed entries and may
 * open the premium tab; on failure it shows the error panel. A tool number passed to
 * onCategorySelected goes to a sign-in check or to the order list. It also refreshes the user
 * state when an ad loads, and stores a business profile returned by a launched screen as the app's
 * settings.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.customorder.activities.OrderListActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.adapter.CategoryAdapter2;
import app.ads.InterstitialAdManager;
import profile.BusinessProfile;
import app.content.loader.CategoryListLoader;
import app.model.TemplateCategory;
import ka.ActivityLauncher;
import app.ui.ErrorViews;

public final class TempCategoryCallback implements
        InterstitialAdManager.OnAdLoadedListener,
        CategoryAdapter2.CategoryListener,
        CategoryListLoader.CategoryListCallback,
        ActivityLauncher.ResultCallback {

    public final FixedTempListActivity activity;

    public TempCategoryCallback(FixedTempListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList<TemplateCategory> categories,
                                 ArrayList<TemplateCategory> sections,
                                 boolean lastPage,
                                 boolean isError,
                                 Exception exception) {
        // On error only the progress bar and error panel change; isLastPage and both adapters are
        // left as they were.
        if (isError) {
            activity.binding.pgBar.setVisibility(View.GONE);
            ErrorViews.showError(activity.activity, activity.binding.lyError, exception,
                    activity.getString(R.string.error_msg_tl));
        } else {
            activity.isLastPage = lastPage;
            activity.binding.pgBar.setVisibility(View.GONE);

            // Categories are appended one at a time with an insert notice each, while sections
            // below go in as one batch with a full refresh; a null adapter is skipped.
            if (activity.templateAdapter != null)
            for (TemplateCategory category : categories) {
                activity.templateAdapter.categories.add(category);
                activity.templateAdapter.notifyItemInserted(activity.templateAdapter.categories.size() - 1);
            }

            if (activity.customAdapter != null) {
                activity.customAdapter.sections.addAll(sections);
                activity.customAdapter.notifyDataSetChanged();
            }

            // set category adapter
            ArrayList<TemplateCategory> list = new ArrayList<>();

            // Each entry pairs a label with a number and an icon; the numbers 0, 2, 3, 4 and 5 are
            // among those that onCategorySelected handles.
            list.add(new TemplateCategory(activity.getString(R.string.photo_editor),
                    0, R.drawable.ic_cat_edit));
            list.add(new TemplateCategory(activity.getString(R.string.remove_bg),
                    2, R.drawable.ic_cat_bg_remove));
            list.add(new TemplateCategory(activity.getString(R.string.passport_photo),
                    3, R.drawable.ic_cat_pass_photo));
            list.add(new TemplateCategory(activity.getString(R.string.college_maker),
                    4, R.drawable.ic_cat_collage_maker));
            list.add(new TemplateCategory(activity.getString(R.string.crop),
                    5, R.drawable.ic_cat_crop));

            activity.binding.customRv.setDrawingCacheEnabled(true);
            LinearLayoutManager carouselLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            activity.binding.customRv.setLayoutManager(carouselLayoutManager);

            CategoryAdapter2 categoryCallback = new CategoryAdapter2
                    (activity, list, activity.fromWhere, activity.resultLauncher,
                            new TempCategoryCallback(activity));
            activity.binding.customRv.setAdapter(categoryCallback);

            // openType defaults to -1 when the extra is missing, so only an explicit 5 opens the
            // premium tab. The premium fragment refreshes only when updateBottomTabs returns true.
            int i = activity.getIntent().getIntExtra("openType", -1);
            if (i == 5) {
                // select the posts tab
                if (activity.updateBottomTabs(
                        activity.binding.ivProTab,
                        activity.binding.fragmentPremium,
                        activity.binding.linePro))
                    activity.premiumFragment.refreshPremiumState();
            }
        }
    }

    @Override
    public void onCategorySelected(Serializable model) {
        // The model must be an Integer, and numbers outside 0 to 5 do nothing. Only 1 goes to
        // launchAfterLogin with the order list class instead of to ensureSignedIn.
        int action = (int) model;
        if (action == 0) activity.ensureSignedIn("Common");
        else if (action == 1) activity.launchAfterLogin(OrderListActivity.class, false);
        else if (action == 5) activity.ensureSignedIn("Crop");
        else if (action == 4) activity.ensureSignedIn("Collage");
        else if (action == 3) activity.ensureSignedIn("passportSize");
        else if (action == 2) activity.ensureSignedIn("BgRemover");
    }

    @Override
    public void onAdLoaded() {
        activity.refreshUserState();
    }

    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent intent = activityResult.getData();
        // Only an OK result that carries a "lanreZo" extra is used.
        if (activityResult.getResultCode() == Activity.RESULT_OK && intent != null && intent.hasExtra("lanreZo")) {
            BusinessProfile profile = (BusinessProfile) intent.getSerializableExtra("lanreZo");
            if (profile != null)  {
                // The application context is cast to CraftyApp, and the profile replaces its
                // settings only when the extra holds a non-null value.
                CraftyApp application = (CraftyApp) activity.getApplicationContext();
                application.settings = profile;
            }
        }
    }
}
