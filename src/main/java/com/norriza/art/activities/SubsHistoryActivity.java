/*
 * Shows the user's subscription history. onCreate shows the dialog, clears the loader's history
 * list and starts a SubscriptionLoadTask on a new thread for the analytics uid, with a dispatcher
 * built on this activity taking the result. The segmented button group and the back button get
 * listeners, and a back press is posted through ThreadUtils.
 */
package com.norriza.art.activities;

import android.os.Bundle;

import com.norriza.art.CraftyApp;

import app.listeners.CallbackAdapter;
import app.listeners.ListenerDispatcher;
import app.binding.SubsHistoryBinding;
import app.click.ClickHandler;
import app.callbacks4.CallbackDispatcher3;
import app.content.loader.SubscriptionHistoryLoader;
import app.util.ThreadUtils;
import workers.SubscriptionLoadTask;

public class SubsHistoryActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public SubsHistoryBinding binding;

    /**
     * Performs the inherited back handling with no transition override, unlike the sticker
     * screens.
     */
    public static void finishActivity(SubsHistoryActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        binding = SubsHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        SubscriptionHistoryLoader loader = new SubscriptionHistoryLoader(this, helper);

        binding.segmentedButtonGroup.setOnPositionChangedListener(new ListenerDispatcher(this, 9));
        activity.showDialog();

        int y = CraftyApp.NONE;
        // The uid is read from the application's analytics object; the cast needs the application
        // context to be a CraftyApp.
        String userId = ((CraftyApp) getApplicationContext()).analytics.uid;
        CallbackDispatcher3 callback = new CallbackDispatcher3(this, 22);
        loader.historyList.clear();
        new Thread(new SubscriptionLoadTask(loader, userId, callback, 1)).start();
        binding.loutBack.setOnClickListener(new ClickHandler(this, 12));
    }

    @Override
    public final void onBackPressed() {
        ThreadUtils.post(activity, new CallbackAdapter(this, 17));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
