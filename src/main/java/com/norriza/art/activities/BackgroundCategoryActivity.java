/*
 * Shows the backgrounds of one category in a two-column staggered grid, paged by a scroll
 * listener. onCreate reads the "cat_name" and "catId" extras, wires the back, search and retry
 * buttons, and ends with reload for the first fetch. Each fetch clears the loader's templates and
 * failed flag, then runs a BackgroundTask on a new thread with the category and page. Offline,
 * loadPage shows a footer error and reload shows the full error layout.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;

import app.adapter.StickerAdapter;
import app.callbacks.BackgroundCategoryCallback;
import app.callbacks.BackgroundCategoryPaginationListener;
import app.callbacks.BackgroundSelectCallback;
import nj.CanvasMath;
import app.click.ButtonClickListener;
import app.click.ClickHandler;
import app.clicks.ClickDispatcher;
import app.decoration.GridSpacingDecoration;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.CallbackDispatcher3;
import app.editor.BackgroundTask;
import app.files.FileUtils;
import app.listeners.ListenerDispatcher;
import app.content.loader.FontLoader;
import app.content.loader.TemplatePageLoader;
import app.model.DesignItem;
import app.model.ProjectEntry;
import app.access.NetworkUtils;
import app.util.ThreadUtils;
import app.binding.CategoryBinding;

import java.util.ArrayList;

public class BackgroundCategoryActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public TemplatePageLoader loader;
    public StickerAdapter adapter;
    public CategoryBinding binding;
    public int categoryId;
    public Boolean isLoaded;
    public Boolean isRefreshing;
    public int page;

    public BackgroundCategoryActivity() {
        this.isLoaded = false;
        // Both flags start false, and page starts at 1.
        this.isRefreshing = this.isLoaded;
        this.page = 1;
    }

    public static void closeActivity(BackgroundCategoryActivity activity) {
        activity.callSuperOnBackPressed();
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
    }

    /**
     * Same entry build as in BackgroundActivity, but the result goes to BackgroundSelectCallback.
     */
    public static void requestBackgrounds(BackgroundCategoryActivity activity, DesignItem item) {
        ProjectEntry entry = new ProjectEntry();

        entry.title = activity.helper.getPrefValue("api_6");
        entry.description = FileUtils.toFileName(item.colorHex);
        entry.thumbnailPath = item.colorHex;
        entry.file = FileUtils.getOutputPath(activity);
        new FontLoader(activity, entry, activity.helper).load(new BackgroundSelectCallback(activity, item));
    }

    public final void loadPage() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            TemplatePageLoader pageLoader = this.loader;
            int currentCategory = this.categoryId;
            int currentPage = this.page;
            // Loading later pages uses CallbackDispatcher2 with code 4, and reload uses
            // ListenerDispatcher with code 3.
            CallbackDispatcher2 callback = new CallbackDispatcher2(this, 4);
            pageLoader.templates.clear();
            pageLoader.failed = false;
            new Thread(new BackgroundTask(pageLoader, currentCategory, currentPage, callback, 1)).start();
        } else {
            // Offline, only the adapter footer shows the error, with the true flag, and already
            // loaded items stay.
            this.adapter.setFooterState(NetworkUtils.getErrorMessage(this), true);
        }

    }

    public final void reload() {
        this.showDialog();
        ((LinearLayout) this.binding.emptyState.container).setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            TemplatePageLoader pageLoader = this.loader;
            int currentCategory = this.categoryId;
            int currentPage = this.page;
            ListenerDispatcher callback = new ListenerDispatcher(this, 3);
            pageLoader.templates.clear();
            pageLoader.failed = false;
            new Thread(new BackgroundTask(pageLoader, currentCategory, currentPage, callback, 1)).start();
        } else {
            CanvasMath.showErrorLayout(this.activity, this.binding.emptyState, null, this.getString(R.string.error_msg_bg));
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.makeFullscreen();
        this.binding = CategoryBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        this.loader = new TemplatePageLoader(this, this.helper);
        String categoryName = this.getIntent().getStringExtra("cat_name");
        // categoryId is -1 when the intent has no "catId" extra, and it is still sent with each
        // fetch.
        this.categoryId = this.getIntent().getIntExtra("catId", -1);
        this.binding.categoryName.setText(categoryName);
        this.binding.backButton.setOnClickListener(new ButtonClickListener(this, 4));
        this.binding.searchButton.setOnClickListener(new ClickHandler(this, 4));
        ((Button) this.binding.emptyState.retryButton).setOnClickListener(new ClickDispatcher(this, 1));
        ArrayList list = new ArrayList<>();
        this.binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Items get 20 of spacing across the 2 columns, matching the layout manager's span count.
        GridSpacingDecoration decoration = new GridSpacingDecoration(2, 20);
        decoration.setSpacing(20, this.binding.recyclerView);
        this.binding.recyclerView.addItemDecoration(decoration);
        // The adapter starts empty, and reload at the end of onCreate fills it.
        this.adapter = new StickerAdapter(this, list, new BackgroundCategoryCallback(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView = this.binding.recyclerView;
        // The pagination listener gets the grid's layout manager to see how far the list has
        // scrolled.
        recyclerView.addOnScrollListener(new BackgroundCategoryPaginationListener(this, recyclerView.getLayoutManager()));
        this.reload();
    }

    @Override
    public final void onBackPressed() {
        // Back goes through ThreadUtils.handleBack with CallbackDispatcher3 coded 9.
        ThreadUtils.handleBack(this.activity, new CallbackDispatcher3(this, 9));
    }

    /**
     * Private wrapper that closeActivity uses to reach the default back behaviour.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
