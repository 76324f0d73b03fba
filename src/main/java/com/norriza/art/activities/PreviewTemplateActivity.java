package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;

import com.bit.MainApplication;
import com.norriza.art.CraftyApp;

import app.access.AppPrefs;
import app.access.NetworkUtils;
import app.adapter.FragmentPageAdapter;
import app.binding.PreviewTemplateBinding;
import app.callback.CallbackDispatcher2;
import app.callback.CallbackDispatcher3;
import app.callback.PayloadCallback;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.content.loader.ApiFetchTask;
import app.content.loader.PostState;
import app.content.loader.TemplateDownloadState;
import app.editor.AutoCreateController;
import app.editor.BuildFragmentsTask;
import app.editor.ImageFragment;
import app.model.TemplateDesign;
import app.purchases.PurchaseUtils;
import app.tasks.TaskRunnable;
import app.util.ThreadUtils;

import java.util.ArrayList;

/**
 * Shows a template before editing: its pages in a pager, report, auto-create with own photos and
 * the use button. A premium template for a user who is neither subscribed nor has bought it goes
 * to the purchase dialog (buy or subscribe); any other goes to the asset download and then the
 * editor. In "reedit" mode the choice is returned to the caller instead.
 */
public class PreviewTemplateActivity extends BaseActivity implements AutoCreateController.AutoCreateListener {
    public static final int NONE = 0;
    public static final int NO_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_STATE = 0;

    public PreviewTemplateBinding binding;
    public TemplateDesign templateModel;
    // from_where of the caller; "reedit" returns the choice instead of opening the editor
    public String mode;
    // useRef of the caller; 1 returns only the page shown in the pager
    public int pageMode;
    public BaseActivity context;
    public AppPrefs appPrefs;
    public PostState contentLoader;
    public TemplateDownloadState downloadState;
    public AutoCreateController autoCreateController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PreviewTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        appPrefs = helper;
        templateModel = (TemplateDesign) getIntent().getSerializableExtra("templateModel");
        mode = getIntent().getStringExtra("from_where");
        if (mode == null) {
            mode = "";
        }
        pageMode = getIntent().getIntExtra("useRef", 0);
        contentLoader = new PostState(this);
        downloadState = new TemplateDownloadState(this, helper, getLifecycle());
        autoCreateController = new AutoCreateController(this, binding, this);

        binding.title.setText(templateModel.templateName);
        binding.backButton.setOnClickListener(new ActionClickListener(this, 5));
        // The report button shows once the signed-in user is loaded.
        binding.button.setOnClickListener(new ClickDispatcher(this, 4));
        binding.useButton.setOnClickListener(view -> useTemplate());
        binding.autoCreateButton.setVisibility(templateModel.autoCreate ? View.VISIBLE : View.GONE);
        binding.autoCreateButton.setOnClickListener(view -> startAutoCreate());

        if (!NetworkUtils.isNetworkAvailable(this)) {
            runOnUiThread(new TaskRunnable(this, 8));
            return;
        }
        // Opened from a notification, the remote config may not be loaded yet.
        if (((CraftyApp) getApplicationContext()).initialized) {
            openPreview(this);
        } else {
            loadFromDatabase(new TemplateLoadCallback(this));
        }
        if (auth.getCurrentUser() != null) {
            appHelper.fetch(auth.getCurrentUser().getUid(), false, new app.callbacks2.CallbackDispatcher(new Callback(this), 0));
        }
    }

    /**
     * Fills the pager with one page image for each thumb of the template, or its thumbnail alone.
     */
    public static void openPreview(PreviewTemplateActivity activity) {
        TemplateDesign model = activity.templateModel;
        ArrayList<String> images = new ArrayList<>(model.thumbs);
        if (images.isEmpty()) {
            images.add(model.thumbnail);
        }
        ArrayList<ImageFragment> fragments = new ArrayList<>();
        for (String image : images) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString("imagePath", image);
            args.putInt("imageWidth", model.width);
            args.putInt("imageHeight", model.height);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        activity.binding.pager.setAdapter(new FragmentPageAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), fragments));
    }

    /**
     * Free templates and templates bought before go on to the download. A subscriber, or a premium
     * template with no price, goes through the premium check (ClickDispatcher2 8: the download
     * without an ad, else the premium screen). Any other premium template first needs the
     * currency, then the purchase dialog with its price.
     */
    public final void useTemplate() {
        if (!templateModel.premium || PurchaseUtils.contains(templateModel.templateId, ((CraftyApp) getApplicationContext()).entries)) {
            openTemplate(false, false);
            return;
        }
        if (templateModel.payment == null || ThreadUtils.isSubscribed(this)) {
            new ClickDispatcher2(this, 8).onClick(binding.useButton);
            return;
        }
        showLoading();
        MainApplication.ensureCurrency(this, new CallbackDispatcher3(7, this, templateModel.payment));
    }

    /**
     * Loads the full template and downloads its assets behind the progress bar; showTemplate runs
     * when the download is done.
     */
    public final void openTemplate(boolean rewarded, boolean skipAd) {
        binding.progressBar.setProgress(0);
        binding.progressLayout.setVisibility(View.VISIBLE);
        PayloadCallback callback = new PayloadCallback(downloadState, new TemplateDownloadListener(this, rewarded, skipAd));
        new Thread(new ApiFetchTask(downloadState.loader, templateModel.categoryId, templateModel.templateId, callback, 1)).start();
    }

    /**
     * Opens the editor (or returns to the caller in "reedit" mode) with the downloaded template,
     * after an interstitial unless the template was unlocked by a reward or the user has access.
     */
    public final void showTemplate(boolean rewarded, boolean skipAd, TemplateDesign item) {
        binding.progressLayout.setVisibility(View.GONE);
        // The pages auto-create merges the user's edits into replace the downloaded copy's.
        if (!autoCreateController.items.isEmpty()) {
            item.designs = autoCreateController.items;
        }
        CallbackDispatcher2 next = new CallbackDispatcher2(8, this, item);
        if (rewarded || skipAd) {
            next.onAdLoaded();
        } else {
            ThreadUtils.run(this, next);
        }
    }

    public final void showLoading() {
        showDialog();
    }

    public final void showProgress() {
        showDialog();
    }

    public final void hideProgress() {
        dismissDialog();
    }

    /**
     * Shows the auto-create pager and builds a page for each design marked for auto-create. A
     * design's thumb is a name in the folder of the template's page thumbs (thumbArray): the
     * category lists give that folder as url, but the home feed's url is its card's image.
     */
    public final void startAutoCreate() {
        autoCreateController.container.rootView.setVisibility(View.VISIBLE);
        if (autoCreateController.items.isEmpty() && templateModel.designs != null) {
            autoCreateController.items.addAll(templateModel.designs);
        }
        if (autoCreateController.adapter == null && templateModel.designs != null) {
            String page = templateModel.thumbs.isEmpty() ? templateModel.url : templateModel.thumbs.get(0);
            String thumbsBase = page.substring(0, page.lastIndexOf('/') + 1);
            new Thread(new BuildFragmentsTask(templateModel.designs, templateModel.width, templateModel.height, thumbsBase, autoCreateController)).start();
        }
    }

    /**
     * Apply pressed with no auto-create pages: the template is used as it is.
     */
    public final void onAutoCreate() {
        useTemplate();
    }

    /**
     * Back from the auto-create pager to the page preview: Use then takes the downloaded pages.
     */
    public final void resumePreview() {
        autoCreateController.container.rootView.setVisibility(View.GONE);
        autoCreateController.items.clear();
    }

    /**
     * No design of the template can be auto-created: the button goes away.
     */
    public final void showEmpty() {
        binding.autoCreateButton.setVisibility(View.GONE);
    }

    /**
     * Receives the signed-in user; the report button shows when there is one.
     */
    public static final class Callback {
        public final PreviewTemplateActivity owner;

        public Callback(PreviewTemplateActivity owner) {
            this.owner = owner;
        }
    }

    /**
     * Download progress and completion of the template assets; a and b are handed back to
     * showTemplate.
     */
    public static final class TemplateDownloadListener implements TemplateDownloadState.TemplateCallback {
        public final PreviewTemplateActivity this$0;
        public final boolean val$a;
        public final boolean val$b;

        public TemplateDownloadListener(PreviewTemplateActivity activity, boolean a, boolean b) {
            this.this$0 = activity;
            this.val$a = a;
            this.val$b = b;
        }
    }

    /**
     * Closes the preview from a dialog button.
     */
    public static class ExitHandler {
        public final PreviewTemplateActivity activity;

        public ExitHandler(PreviewTemplateActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Closes the preview from a dialog button.
     */
    public static final class CloseAction {
        public final PreviewTemplateActivity activity;

        public CloseAction(PreviewTemplateActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Continues once the remote config is loaded; on failure the error dialog's close button
     * closes the preview, so it is also an ExitHandler.
     */
    public static final class TemplateLoadCallback extends ExitHandler implements CraftyApp.Callback {
        public final PreviewTemplateActivity outer;

        public TemplateLoadCallback(PreviewTemplateActivity outer) {
            super(outer);
            this.outer = outer;
        }

        @Override
        public void onFailure() {
            outer.runOnUiThread(new app.drm.TaskRunnable(this, 7));
        }

        @Override
        public void onComplete() {
            openPreview(outer);
        }
    }
}
