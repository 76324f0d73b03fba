/*
 * Shows the sticker screen. onCreate binds each view by hand and fails fast if one is absent. It
 * then asks the application's native ad listener to show an interstitial, with a callback built on
 * this activity. Sticker pages are fetched by PageLoadTask on a new thread against the shared
 * StickerPageLoader, whose list and failed flag are reset first, and each load reports to a
 * dispatcher built on this activity. A back press is posted through ThreadUtils instead of being
 * handled directly, and closeWithAnimation is the static entry that performs the real back
 * navigation.
 */
package com.norriza.art.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StickerCategoryAdapter;
import app.binding.ErrorLayoutBinding;
import app.binding.SearchDialogHolder;
import nj.CanvasMath;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.MultiCallback;
import ka.ActivityLauncher;
import app.callbacks.StickerResultCallback;
import app.callbacks.StickerSaveCallback;
import app.content.loader.FontLoader;
import app.content.loader.StickerPageLoader;
import app.model.ProjectEntry;
import app.model.DesignElement;
import app.access.NetworkUtils;
import app.editor.PageLoadTask;
import app.util.ThreadUtils;
import app.files.FileUtils;
import androidx.viewbinding.ViewBindings;

import com.bit.MainApplication;
import com.bit.ads.views.CraftyNativeAdView;
import com.norriza.art.R;

/**
 * Holds the view binding, the page loader, the adapter and the paging state; page starts at 1 and
 * no method here changes it.
 */
@SuppressWarnings("FieldCanBeLocal")
public class StickerActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public static final int NO_VALUE3 = 0;
    public static final int DEFAULT_STATE = 0;
    public SearchDialogHolder binding;
    public StickerPageLoader loader;
    public StickerCategoryAdapter presenter;
    public final ActivityLauncher<Intent, ActivityResult> resultLauncher2 = ActivityLauncher.create(this);
    public Boolean isBusy = false, hasLoaded = false;

    public int page = 1;

    /**
     * Goes through the private wrapper to reach the inherited back handling, because calling
     * onBackPressed here would only post the callback again. The enter animation is then
     * do_nothing and the exit animation is slide_down.
     */
    public static void closeWithAnimation(StickerActivity activity) {
        activity.superOnBackPressed();
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
    }

    // Downloads the sticker file and hands the result to the save callback.
    public static void requestStickers(StickerActivity activity, DesignElement sticker) {
        // A ProjectEntry doubles as the download request: the title comes from the stored
        // preference api_6, the description is the file name of the sticker path, and the file is
        // the download folder.
        ProjectEntry request = new ProjectEntry();
        request.title = activity.helper.getPrefValue("api_6");
        request.description = FileUtils.getFileName(sticker.imagePath);
        request.thumbnailPath = sticker.imagePath;
        request.file = FileUtils.getDownloadFolder(activity);
        new FontLoader(activity, request, activity.helper).load(new StickerSaveCallback(activity, sticker));
    }

    /**
     * Loads the current page quietly, with no dialog and no change to the error layout; offline,
     * the connectivity message goes to the adapter with TRUE and no thread starts.
     */
    public final void loadMoreStickers() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            StickerPageLoader loader = this.loader;
            int i = page;
            CallbackDispatcher callback = new CallbackDispatcher(this, 13);
            // The list and failed flag are reset on the calling thread before the worker starts,
            // so the task never sees the previous page's items.
            loader.stickers.clear();
            loader.failed = false;
            new Thread(new PageLoadTask(loader, i, callback)).start();
        } else {
            this.presenter.showError(NetworkUtils.getErrorMessage(this), Boolean.TRUE);
        }
    }

    /**
     * The dialog is shown before the network check and the error container is hidden, so a retry
     * starts from a clean screen; offline, the full error state with error_msg_st takes the place
     * of the load.
     */
    public final void refreshStickers() {
        showDialog();
        ((LinearLayout) ((ErrorLayoutBinding) binding.errorLayout).container).setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            StickerPageLoader loader = this.loader;
            int i = page;
            // Uses a different dispatcher class and code than loadMoreStickers, so a refresh
            // finishes through its own handler.
            app.callbacks4.CallbackDispatcher callback = new app.callbacks4.CallbackDispatcher(this, 10);
            loader.stickers.clear();
            loader.failed = false;
            new Thread(new PageLoadTask(loader, i, callback)).start();
        } else {
            CanvasMath.showErrorState(activity, (ErrorLayoutBinding) binding.errorLayout, null, getString(R.string.error_msg_st));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        // Views are bound by hand; a missing one fails with its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_sticker, null, false);
        // Example: if only tvTitle is absent, every earlier check passes, id holds R.id.tvTitle
        // when control drops out of the nest, and the message names that resource.
        int id = R.id.adView;
        CraftyNativeAdView adView = (CraftyNativeAdView) ViewBindings.findChildViewById(view, R.id.adView);
        if (adView != null) {
            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                id = R.id.loutBack;
                ImageView loutBack = (ImageView) ViewBindings.findChildViewById(view, R.id.loutBack);
                if (loutBack != null) {
                    id = R.id.loutSearch;
                    ImageView loutSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.loutSearch);
                    if (loutSearch != null) {
                        id = R.id.lyError;
                        View lyError = ViewBindings.findChildViewById(view, R.id.lyError);
                        if (lyError != null) {
                            // The error view is wrapped in its own ErrorLayoutBinding, which
                            // refreshStickers later casts back to reach its container.
                            ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(lyError);
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The inflated root must be a RelativeLayout, or this cast
                                    // throws.
                                    RelativeLayout root = (RelativeLayout) view;
                                    this.binding = new SearchDialogHolder(root, adView, header, loutBack, loutSearch, errorLayout, recyclerView, tvTitle);
                                    setContentView(root);
                                    BaseActivity activity = this.activity;
                                    // The interstitial is requested only after setContentView, and
                                    // the return skips the throw below.
                                    MultiCallback callback = new MultiCallback(this, 10);
                                    ((MainApplication) activity.getApplication()).getNativeAdListener().showActivityInterstitial(activity, callback);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // readable resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Back is not handled here: a StickerResultCallback is posted through ThreadUtils, and
     * superOnBackPressed is reachable only through closeWithAnimation.
     */
    @Override
    public final void onBackPressed() {
        ThreadUtils.post(activity, new StickerResultCallback(this));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
