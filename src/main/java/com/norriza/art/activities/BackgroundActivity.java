/*
 * Screen that lists background pages. onCreate binds its views by id, throwing when one is
 * missing, then shows an interstitial through the app's native ad listener with a
 * BackgroundActivityListener callback. loadPage and reload clear the loader's pages and failed
 * flag, then run a PageTask on a new thread for the current page. Without network they show an
 * error instead. requestBackgrounds turns a picked item into a ProjectEntry for FontLoader. Back
 * presses go through ThreadUtils.handleBack, and closeActivity finishes with a slide-down
 * transition.
 */
package com.norriza.art.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.MainApplication;
import com.bit.ads.views.CraftyNativeAdView;
import com.norriza.art.R;

import app.adapter.CategoryAdapter;
import app.callbacks.BackgroundActivityListener;
import app.callbacks.BackgroundSaveCallback;
import nj.CanvasMath;
import app.callbacks4.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher3;
import app.files.FileUtils;
import androidx.viewbinding.ViewBindings;
import ka.ActivityLauncher;
import app.listeners.ListenerDispatcher;
import app.content.loader.BackgroundPageLoader;
import app.content.loader.FontLoader;
import app.model.DesignItem;
import app.model.ProjectEntry;
import app.access.NetworkUtils;
import tasks.PageTask;
import app.util.ThreadUtils;
import app.binding.ErrorLayoutBinding;
import app.binding.MediaItemBinding;
import androidx.activity.result.ActivityResult;

public class BackgroundActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public final ActivityLauncher<Intent, ActivityResult> launcher = ActivityLauncher.create(this);
    public MediaItemBinding binding;
    public CategoryAdapter permissionHelper;
    /**
     * isLoaded and isRefreshing start false, and page starts at 1, the first page requested.
     */
    public Boolean isLoaded;
    public BackgroundPageLoader loader;
    public Boolean isRefreshing;
    public int page;

    public BackgroundActivity() {
        Boolean b = Boolean.valueOf(false);
        Boolean bb = b;
        this.isLoaded = bb;
        this.isRefreshing = b;
        this.page = 1;
    }

    /**
     * Static so outside callbacks can reach the private super.onBackPressed. do_nothing animates
     * the incoming screen and slide_down the one leaving.
     */
    public static void closeActivity(BackgroundActivity activity) {
        activity.callSuperOnBackPressed();
        activity.overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
    }

    /**
     * Title comes from the "api_6" preference. description is a file name derived from
     * item.colorHex, thumbnailPath is colorHex itself, and file is the output path. The result
     * goes to BackgroundSaveCallback together with the item.
     */
    public static void requestBackgrounds(BackgroundActivity activity, DesignItem item) {
        ProjectEntry entry = new ProjectEntry();

        entry.title = activity.helper.getPrefValue("api_6");
        entry.description = FileUtils.toFileName(item.colorHex);
        entry.thumbnailPath = item.colorHex;
        entry.file = FileUtils.getOutputPath(activity);
        new FontLoader(activity, entry, activity.helper).load(new BackgroundSaveCallback(activity, item));
    }

    public final void loadPage() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            BackgroundPageLoader pageLoader = this.loader;
            int currentPage = this.page;
            CallbackDispatcher callback = new CallbackDispatcher(this, 6);
            // Pages and the failed flag are reset on this thread before the worker starts, so the
            // task begins from empty state.
            pageLoader.pages.clear();
            pageLoader.failed = false;
            new Thread(new PageTask(pageLoader, currentPage, callback, 2)).start();
        } else {
            // Offline, the adapter shows the network error message with the true flag, and no
            // request is made.
            this.permissionHelper.showError(NetworkUtils.getErrorMessage(this), true);
        }

    }

    /**
     * Unlike loadPage, this shows a dialog and hides the error container first. It uses
     * CallbackDispatcher3 with code 8 instead of CallbackDispatcher with code 6. Offline, it shows
     * the full error layout with error_msg_bg.
     */
    public final void reload() {
        this.showDialog();
        ((LinearLayout) ((ErrorLayoutBinding) this.binding.player).container).setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            BackgroundPageLoader pageLoader = this.loader;
            int currentPage = this.page;
            CallbackDispatcher3 callback = new CallbackDispatcher3(this, 8);
            pageLoader.pages.clear();
            pageLoader.failed = false;
            new Thread(new PageTask(pageLoader, currentPage, callback, 2)).start();
        } else {
            CanvasMath.showErrorLayout(this.activity, (ErrorLayoutBinding) this.binding.player, null, this.getString(R.string.error_msg_bg));
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.makeFullscreen();

        // Inflated with no parent and not attached, so the root can be cast to RelativeLayout and
        // passed to setContentView.
        View child = this.getLayoutInflater().inflate(R.layout.activity_background, null, false);
        // id always holds the last id looked up, so if the recyclerView is missing, the exception
        // below ends with R.id.recyclerView's resource name.
        int id = R.id.adView;
        CraftyNativeAdView adLayout = (CraftyNativeAdView) ViewBindings.findChildViewById(child, id);

        if (adLayout != null) {
            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(child, id);

            if (header != null) {
                id = R.id.loutBack;
                ImageView loutBack = (ImageView) ViewBindings.findChildViewById(child, id);

                if (loutBack != null) {
                    id = R.id.loutSearch;
                    ImageView loutSearch = (ImageView) ViewBindings.findChildViewById(child, id);

                    if (loutSearch != null) {
                        id = R.id.lyError;
                        View lyError = ViewBindings.findChildViewById(child, id);

                        if (lyError != null) {
                            ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(lyError);
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(child, id);

                            if (recyclerView != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(child, id);

                                if (tvTitle != null) {
                                    RelativeLayout rootView = (RelativeLayout) child;
                                    // The error layout binding is stored in the field player,
                                    // which reload casts back to ErrorLayoutBinding.
                                    this.binding = new MediaItemBinding(rootView, loutBack, loutSearch, errorLayout, recyclerView, tvTitle);
                                    this.setContentView(rootView);

                                    BaseActivity activity = this.activity;
                                    BackgroundActivityListener adCallback = new BackgroundActivityListener(this);
                                    ((MainApplication) activity.getApplication()).getNativeAdListener().showActivityInterstitial(activity, adCallback);
                                    // Returning here is the only way past the missing-view
                                    // exception.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        String message = "Missing required view with ID: ";
        message = message.concat(child.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        // Back is delegated to ThreadUtils.handleBack with a ListenerDispatcher coded 2 instead of
        // finishing directly.
        ThreadUtils.handleBack(this.activity, new ListenerDispatcher(this, 2));
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
