/*
 * Reuses the subscription history layout for a generic history list. The segmented group and
 * current panel are hidden and the history panel is shown, while the title and api endpoint come
 * from intent extras. The ItemListLoader for that endpoint is reset, and a HistoryLoadTask for the
 * analytics uid and page 1 runs on a new thread, reporting to a dispatcher built on this activity.
 * Back presses are posted through ThreadUtils.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;

import com.norriza.art.CraftyApp;
import com.google.gson.Gson;

import app.adapter.PurchaseHistoryAdapter;
import app.binding.SubsHistoryBinding;
import app.click.ActivityClickListener;
import app.callbacks4.MultiCallback;
import app.callbacks4.CallbackDispatcher;
import jobs.HistoryLoadTask;
import app.content.loader.ItemListLoader;
import app.util.ThreadUtils;

public class TempHistoryActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public SubsHistoryBinding binding;

    public ItemListLoader loader;
    public PurchaseHistoryAdapter adapter;

    public int page = 1;
    /**
     * A Gson instance kept for the life of the screen; this class itself does not call it.
     */
    public final Gson gson = new Gson();

    /**
     * Runs the inherited back handling directly, without a transition override.
     */
    public static void finishActivity(TempHistoryActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        binding = SubsHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.segmentedButtonGroup.setVisibility(View.GONE);
        binding.lyCurrent.setVisibility(View.GONE);
        binding.lyHistory.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        // The api extra chooses what the loader fetches and is passed on as given.
        loader = new ItemListLoader(this, getIntent().getStringExtra("api"), helper);
        activity.showDialog();
        ItemListLoader loader = this.loader;
        int z = CraftyApp.NONE;
        String userId = ((CraftyApp) getApplicationContext()).analytics.uid;
        int i = page;
        CallbackDispatcher callback = new CallbackDispatcher(this, 11);
        // Items, cursor and failed flag are all reset before the first page loads.
        loader.items.clear();
        loader.message = "";
        loader.failed = false;
        new Thread(new HistoryLoadTask(loader, userId, i, callback)).start();

        binding.loutBack.setOnClickListener(new ActivityClickListener(this, 9));

    }

    @Override
    public final void onBackPressed() {
        ThreadUtils.post(activity, new MultiCallback(this, 11));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
