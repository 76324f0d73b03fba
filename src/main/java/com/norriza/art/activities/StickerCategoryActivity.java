/*
 * Shows the stickers of one category, chosen by the cat_name and catId extras, in a four-column
 * staggered grid. onCreate builds the loader, wires the buttons and a scroll paginator, then calls
 * refreshStickers for the first page. Both load methods clear the shared ItemListLoader and run a
 * ThumbUploadTask on a new thread for catId and page. They differ in the dialog, the callback and
 * how an offline state is shown. Picked stickers are downloaded through FontLoader, and a back
 * press is posted through ThreadUtils.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.listeners.ListenerDispatcher;
import app.adapter.StickerAdapter2;
import app.binding.CategoryBinding;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickHandler;
import app.decoration.GridSpacingDecoration;
import nj.CanvasMath;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks.StickerCategoryCallback;
import app.callbacks.StickerPaginator2;
import app.callbacks.StickerResultCallback2;
import app.content.loader.ItemListLoader2;
import app.content.loader.FontLoader;
import app.model.ProjectEntry;
import app.model.DesignElement;
import app.access.NetworkUtils;
import app.editor.ThumbUploadTask;
import app.util.ThreadUtils;
import app.files.FileUtils;

import com.norriza.art.R;

import java.util.ArrayList;

public class StickerCategoryActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public StickerAdapter2 adapter;
    public ItemListLoader2 loader;
    /**
     * Set from the catId extra, -1 when absent, and sent with every page request.
     */
    public int catId;
    public CategoryBinding binding;
    public Boolean isBusy = false, hasLoaded = false;
    public int page = 1;

    /**
     * Reaches the inherited back handling through the private wrapper, then plays do_nothing for
     * the entering screen and slide_down for the leaving one.
     */
    public static void closeWithAnimation(StickerCategoryActivity activity) {
        activity.superOnBackPressed();
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
    }

    // Downloads the sticker file and hands the result to the result callback.
    public static void requestStickers(StickerCategoryActivity activity, DesignElement sticker) {
        // Same request shape as the plain sticker screen: preference api_6 as the title and the
        // file name as the description.
        ProjectEntry request = new ProjectEntry();
        request.title = activity.helper.getPrefValue("api_6");
        request.description = FileUtils.getFileName(sticker.imagePath);
        request.thumbnailPath = sticker.imagePath;
        request.file = FileUtils.getDownloadFolder(activity);
        new FontLoader(activity, request, activity.helper).load(new StickerResultCallback2(activity, sticker));
    }

    /**
     * Paging load without a dialog: the ListenerDispatcher gets the result, and offline the
     * message goes to the adapter with TRUE instead of a request.
     */
    public final void loadStickers() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            ListenerDispatcher listener = new ListenerDispatcher(this, 8);
            ItemListLoader2 loader = this.loader;
            loader.items.clear();
            loader.hasError = false;
            new Thread(new ThumbUploadTask(loader, catId, page, listener, 2)).start();
        } else {
            this.adapter.showError(NetworkUtils.getErrorMessage(this), Boolean.TRUE);
        }
    }

    /**
     * Full reload: the dialog shows before the network check and the empty state is hidden;
     * offline, the error state with error_msg_st is drawn into the empty-state layout.
     */
    public final void refreshStickers() {
        showDialog();
        ((LinearLayout) binding.emptyState.container).setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            CallbackDispatcher3 callback = new CallbackDispatcher3(this, 21);
            ItemListLoader2 loader = this.loader;
            loader.items.clear();
            loader.hasError = false;
            new Thread(new ThumbUploadTask(loader, catId, page, callback, 2)).start();
        } else {
            CanvasMath.showErrorState(activity, binding.emptyState, null, getString(R.string.error_msg_st));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        this.binding = CategoryBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        // The loader must exist before refreshStickers at the end of onCreate, which clears its
        // items.
        this.loader = new ItemListLoader2(this, helper);

        final String categoryName = getIntent().getStringExtra("cat_name");
        catId = getIntent().getIntExtra("catId", -1);

        binding.categoryName.setText(categoryName);
        binding.backButton.setOnClickListener(new ActivityClickListener(this, 8));
        binding.searchButton.setOnClickListener(new ButtonClickListener(this, 10));
        ((Button) binding.emptyState.retryButton).setOnClickListener(new ClickHandler(this, 11));
        final ArrayList arrayList = new ArrayList();
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(4, 10);
        gridSpacingDecoration.setSpacing(10, binding.recyclerView);
        binding.recyclerView.addItemDecoration(gridSpacingDecoration);
        StickerAdapter2 stickerAdapter = new StickerAdapter2(this, arrayList, new StickerCategoryCallback(this));
        this.adapter = stickerAdapter;
        binding.recyclerView.setAdapter(stickerAdapter);
        binding.recyclerView.addOnScrollListener(new StickerPaginator2(this, binding.recyclerView.getLayoutManager()));
        // The dialog is dismissed and refreshStickers shows it again at once, so the first page
        // loads with the dialog up as soon as setup ends.
        dismissDialog();
        refreshStickers();
    }

    /**
     * Deferred: a dispatcher built on this activity is posted through ThreadUtils instead of going
     * back now.
     */
    @Override
    public final void onBackPressed() {
        ThreadUtils.post(activity, new CallbackDispatcher(this, 14));
    }

    /**
     * Lets the static closeWithAnimation call the inherited back handling without re-entering the
     * overridden onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
