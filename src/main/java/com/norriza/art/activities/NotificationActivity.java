/*
 * Routes to the activity whose class name comes in the "activityName" extra, copying key/value
 * pairs from the "json" extra onto its intent. When "authRequired" is 1, the default, the app must
 * be initialized first. It either is already, or it is loaded through loadFromDatabase with
 * LoadCallback when online; offline, a d_2 task runs instead and no launch starts from here. A
 * missing "currency" preference is then filled through MainApplication.ensureCurrency before the
 * launch. LoadCallback fetches the signed-in user's profile before continuing, or goes straight to
 * launchAfterSetup when nobody is signed in.
 */
package com.norriza.art.activities;

import android.content.Intent;
import android.os.Bundle;

import com.bit.MainApplication;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;

import app.access.NetworkUtils;

import app.callback.FailureHandler;
import app.callback.MultiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import app.tasks.TaskRunnable;

import app.files.FileUtils;

public class NotificationActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        String json = getIntent().getStringExtra("json");
        String activityName = getIntent().getStringExtra("activityName");
        // 1 - Login required
        int loginRequired = getIntent().getIntExtra("authRequired", 1);

        // Any other value skips the initialization and currency steps and launches at once.
        if (loginRequired == 1) {
            if (((CraftyApp) getApplicationContext()).initialized) {
                launchAfterSetup(activityName, json);
                return;
            }
            if (NetworkUtils.isNetworkAvailable(NotificationActivity.this)) {
                loadFromDatabase(new LoadCallback(this, activityName, json));
            } else {
                // Offline and not yet initialized: no launch is started here. A d_2 task with code
                // 6 is posted to the UI thread.
                runOnUiThread(new androidx.activity.d_2(this, 6));
            }
        } else {
            launchTargetActivity(activityName, json);
        }
    }

    public final void launchAfterSetup(String activityName, String json) {
        // FailureHandler keeps activityName and json so the launch can continue once
        // ensureCurrency has finished.
        if (helper.prefs.getString("currency", null) == null) {
            MainApplication.ensureCurrency(this, new FailureHandler(this, activityName, json));
        } else {
            launchTargetActivity(activityName, json);
        }
    }

    public final void launchTargetActivity(String activityName, String json) {
        try {
            // A null or unknown class name throws here and lands in the outer catch, which shows a
            // toast and finishes without launching.
            Intent intent = new Intent(activity, Class.forName(activityName));

            if (json != null) {
                // Each array element must have string "key" and "value" fields. A malformed entry
                // stops the copying but not the launch. For example,
                // [{"key":"a","value":"1"},{"key":"b"}] copies "a" and then throws on the second
                // element, and the activity still starts with "a" set.
                try {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        intent.putExtra(object.getString("key"), object.getString("value"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The uid is added, under the key read from the "param_78" preference, only when a
            // Firebase user is signed in.
            if (auth.getCurrentUser() != null) {
                intent.putExtra(helper.getPrefValue("param_78"), auth.getCurrentUser().getUid());
            }

            startActivity(intent);
            // Called on success and on failure alike, so this routing screen never stays on the
            // back stack.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.showToast(activity, "Something went wrong!");
            finish();
        }
    }

    /**
     * Continues the opening once the remote config is loaded.
     */
    public final class LoadCallback implements CraftyApp.Callback {
        public final NotificationActivity outer;
        public final String activityName;
        public final String json;

        public LoadCallback(NotificationActivity outer, String activityName, String json) {
            this.outer = outer;
            this.activityName = activityName;
            this.json = json;
        }

        @Override
        public void onFailure() {
            // Failure handling goes to a TaskRunnable of type 7, posted to the UI thread.
            runOnUiThread(new TaskRunnable(this, 7));
        }

        @Override
        public void onComplete() {
            // Ads are initialized only for a signed-in user, whose profile is then fetched by uid.
            // MultiCallback of type 3 keeps activityName and json to finish the launch.
            if (auth.getCurrentUser() != null) {
                initAds();
                appHelper.fetch(
                        auth.getCurrentUser().getUid(),
                        true,
                        new MultiCallback(this, activityName, json, 3)
                );
            } else {
                launchAfterSetup(activityName, json);
            }
        }
    }
}
