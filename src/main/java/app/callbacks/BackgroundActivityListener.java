/*
 * Serves the background picker screen in two roles. As an ad-loaded listener it builds the
 * screen's page loader, wires the icon, action and retry buttons, sets up the vertical category
 * list with its adapter and an endless-scroll listener, and then calls reload. As a launcher
 * result callback it takes the item chosen in a launched screen and returns it to this screen's
 * caller under "backgroundModel", closing the screen. The scroll listener reads the adapter from
 * the activity's permissionHelper field, so the adapter is stored there before that listener is
 * attached.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.AppPrefs;
import app.ads.InterstitialAdManager;
import app.adapter.CategoryAdapter;
import app.binding.ErrorLayoutBinding;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.content.loader.BackgroundPageLoader;
import ka.ActivityLauncher;
import app.model.DesignItem;
import com.norriza.art.R;
import com.norriza.art.activities.BackgroundActivity;

import java.util.ArrayList;

public final class BackgroundActivityListener implements InterstitialAdManager.OnAdLoadedListener, ActivityLauncher.ResultCallback {
    public final BackgroundActivity activity;

    public BackgroundActivityListener(BackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult dresult = (ActivityResult) obj;
        int noValue = BackgroundActivity.NO_VALUE;
        BackgroundActivity activity = this.activity;
        activity.getClass();
        // -1 is Activity.RESULT_OK. A cancelled launch, or a result with no data intent, leaves
        // this screen open and unchanged.
        if (dresult.getResultCode() == -1) {
            Intent intent = dresult.getData();
            if (intent != null) {
                // The item is forwarded as it is, so a result without an "objectModel" extra
                // passes null on to the caller.
                DesignItem model = (DesignItem) intent.getSerializableExtra("objectModel");
                Intent result = new Intent();
                result.putExtra("backgroundModel", model);
                activity.setResult(-1, result);
                activity.finish();
                // The do_nothing resource is passed for both enter and exit, replacing the default
                // closing transition.
                activity.overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        int noValue = BackgroundActivity.NO_VALUE;
        BackgroundActivity activity = this.activity;
        AppPrefs appPrefs = activity.helper;
        activity.loader = new BackgroundPageLoader(activity, appPrefs);
        activity.binding.icon.setOnClickListener(new ClickDispatcher(activity, 2));
        ((ImageView) activity.binding.actionView).setOnClickListener(new ActivityClickListener(activity, 2));
        ((Button) ((ErrorLayoutBinding) activity.binding.player).retryButton).setOnClickListener(new ButtonClickListener(activity, 3));

        // The adapter starts from an empty list of categories.
        ArrayList items = new ArrayList();
        ((RecyclerView) activity.binding.container).setHasFixedSize(true);
        ((RecyclerView) activity.binding.container).setDrawingCacheEnabled(true);
        ((RecyclerView) activity.binding.container).setLayoutManager(new LinearLayoutManager(activity));
        BackgroundSelectListener listener = new BackgroundSelectListener(activity);
        ActivityLauncher<Intent, ActivityResult> launcher = activity.launcher;
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, items, launcher, listener);
        // The adapter is kept in permissionHelper so BackgroundScrollListener can append its
        // footer row to the adapter's items later.
        activity.permissionHelper = categoryAdapter;
        ((RecyclerView) activity.binding.container).setAdapter(categoryAdapter);
        RecyclerView categoryList = (RecyclerView) activity.binding.container;
        RecyclerView.LayoutManager layoutManager = categoryList.getLayoutManager();
        // Reading the layout manager back hands the EndlessScrollListener base the same
        // LinearLayoutManager set just above.
        categoryList.addOnScrollListener(new BackgroundScrollListener(activity, layoutManager));
        // reload() runs last, once the loader, buttons, adapter and scroll listener are all in
        // place.
        activity.reload();
    }
}
