/*
 * Lists the templates of one category in a two-column staggered grid. Picking one opens it in the
 * editor or, for a re-edit, returns it to the caller. onCreate reads the category and reference
 * size from intent extras and wires the buttons, the adapter and a scroll listener. When the
 * screen is opened from a notification before the application is initialized, it goes through
 * loadFromDatabase or, offline, runs a UI task instead of loading templates. loadTemplates and
 * refreshTemplates both reset the shared ListPageLoader and run an ApiFetchTask on a new thread
 * for catId and page, differing in dialog, callback and offline display.
 */
package com.norriza.art.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;

import app.access.DimenUtils;
import app.access.NetworkUtils;
import app.adapter.TemplateListAdapter;
import app.binding.CategoryBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.decoration.GridSpacingDecoration;
import app.ui.ErrorViews;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.MultiCallback;
import app.callbacks4.CallbackDispatcher;
import app.callbacks.TemplateCategoryListener;
import app.callbacks.TemplateCategoryLoginListener;
import app.callbacks.TemplateCategoryScrollListener;
import app.content.loader.ApiFetchTask;
import app.content.loader.ListPageLoader;
import app.model.TemplateDesign;
import app.util.ThreadUtils;

import java.util.ArrayList;

public class TemplateCategoryActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public TemplateListAdapter adapter;
    public CategoryBinding binding;

    /**
     * True only when the fromNotification extra is set; then onCreate checks whether the
     * application finished initializing.
     */
    public boolean fromNotification;
    public int catId;
    public Boolean isBusy = false, hasLoaded = false;
    public int page = 1;

    public ListPageLoader loader;
    public int refWidth = 0, refHeight = 0;
    /**
     * Holds the from_where extra; openTemplate compares it with reedit to choose between returning
     * a result and opening the editor.
     */
    public String source;
    public int useRef = 0;

    public static void finishActivity(TemplateCategoryActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        binding = CategoryBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);

        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        this.source = this.getIntent().getStringExtra("from_where");
        final String stringExtra = this.getIntent().getStringExtra("cat_name");
        this.catId = this.getIntent().getIntExtra("catId", -1);
        refWidth = getIntent().getIntExtra("refWidth", 0);
        refHeight = getIntent().getIntExtra("refHeight", 0);
        useRef = getIntent().getIntExtra("useRef", 0);
        binding.categoryName.setText(stringExtra);
        // The loader receives the reference size, useRef and source, all read from the intent just
        // above.
        this.loader = new ListPageLoader(this, helper, refWidth, refHeight, useRef, source);
        binding.backButton.setOnClickListener(new ClickDispatcher2(this, 12));
        binding.searchButton.setOnClickListener(new ActionClickListener(this, 9));
        ((Button) binding.emptyState.retryButton).setOnClickListener(new ClickDispatcher(this, 7));
        final ArrayList<TemplateDesign> arrayList = new ArrayList<>();

        // The 1 is StaggeredGridLayoutManager.VERTICAL, so this gives two vertical columns like
        // the search screen.
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        final int drawables = DimenUtils.dpToPx(10);
        final GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(2, drawables);
        gridSpacingDecoration.setSpacing(drawables, binding.recyclerView);
        binding.recyclerView.addItemDecoration(gridSpacingDecoration);
        TemplateListAdapter adapter = new TemplateListAdapter(this, arrayList, new TemplateCategoryListener(this));
        this.adapter = adapter;
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new TemplateCategoryScrollListener(this, binding.recyclerView.getLayoutManager()));
        // The dialog is shown before the notification check, so it is up on both paths;
        // loadTemplates shows it again.
        showDialog();
        // Opened from a notification before the app finished starting up.
        if (fromNotification) {
            int y = CraftyApp.NONE;
            if (!((CraftyApp) getApplicationContext()).initialized) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Online, loading goes through loadFromDatabase with a listener built on this
                    // activity; the return skips loadTemplates in both branches.
                    loadFromDatabase(new TemplateCategoryLoginListener(this));
                } else {
                    runOnUiThread(new androidx.activity.d_2(this, 8));
                }
                return;
            }
        }
        // Reached when the screen was not opened from a notification, or when the application was
        // already initialized.
        loadTemplates();
    }

    /**
     * Full load: the no-result text and empty state are hidden first, so a retry replaces any old
     * error; offline, ErrorViews draws error_msg_tl into the empty state.
     */
    public final void loadTemplates() {
        showDialog();
        binding.noResultText.setVisibility(View.GONE);
        ((LinearLayout) binding.emptyState.container).setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            ListPageLoader listPageLoader = this.loader;
            int i = catId;
            int i2 = page;
            CallbackDispatcher callback = new CallbackDispatcher(this, 12);
            // Cleared on this thread before the worker starts, so each request fills an empty list
            // with the error flag reset.
            listPageLoader.items.clear();

            listPageLoader.hasError = false;
            new Thread(new ApiFetchTask(listPageLoader, i, i2, callback, 0)).start();
        } else {
            ErrorViews.showError(activity, binding.emptyState, null, getString(R.string.error_msg_tl));
        }
    }

    /**
     * Same request as loadTemplates but with no dialog and a different callback; offline, the
     * adapter footer gets the message and TRUE.
     */
    public final void refreshTemplates() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            ListPageLoader listPageLoader = this.loader;
            int i = catId;
            int i2 = page;
            MultiCallback callback = new MultiCallback(this, 13);
            listPageLoader.items.clear();
            listPageLoader.hasError = false;
            new Thread(new ApiFetchTask(listPageLoader, i, i2, callback, 0)).start();
        } else {
            this.adapter.updateFooter(NetworkUtils.getErrorMessage(this), Boolean.TRUE);
        }
    }

    /**
     * The next page after a scroll to the end (TemplateCategoryScrollListener has already advanced
     * page and added the footer row): loaded without the dialog, like a footer retry.
     */
    public final void loadNextPage() {
        refreshTemplates();
    }

    public final void openTemplate(TemplateDesign template) {
        // Re-editing hands the chosen template back to the caller.
        if (source.equals("reedit")) {
            Intent intent = new Intent();
            intent.putExtra("templateModel", template);
            // setResult runs before finish so the caller receives RESULT_OK with the template.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, EditPosterActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses an EditPosterActivity already in the task, clearing
            // the screens above it, instead of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("templateModel", template);
            intent.putExtra("string_id", template.stringId);
            // fromScratch is false, and the template's id, width and height are sent alongside the
            // model.
            intent.putExtra("fromScratch", false);
            intent.putExtra("templateWidth", template.width);
            intent.putExtra("templateHeight", template.height);
            startActivity(intent);
        }
    }

    @Override
    public final void onBackPressed() {
        // Deferred: a dispatcher built on this activity is posted through ThreadUtils;
        // finishActivity is the static route to the inherited back handling.
        ThreadUtils.post(activity, new CallbackDispatcher2(this, 13));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** Read by the copied click and callback branches; like NO_VALUE it holds no state. */
    public static final int DEFAULT_STATE = 0;
    /**
     * Also zero, like DEFAULT_STATE.
     */
    public static final int DEFAULT_MODE = 0;
}
