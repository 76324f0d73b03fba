package workers;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.content.loader.SubscriptionHistoryLoader;
import app.dispatch2.DispatchTask2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Loads the user's current plan and subscription history (kind 1) on a worker thread: a form POST
 * with the app key and the user id, whose JSON answer goes to loader.parseSubscriptions. Any
 * failure sets loader.hasHistory, the loader's failure flag (DispatchTask2 11 then shows "Something
 * went wrong!"). The result is always handed to the UI thread through DispatchTask2 11.
 */
public final class SubscriptionLoadTask implements Runnable {
    /**
     * Remote-config key of the subscription history url. The code that named it is not in the
     * tree; api_v6 is one of the two unused keys of the user endpoints (api_v1 ... api_v24).
     */
    public static final String HISTORY_URL_KEY = "api_v6";

    public final SubscriptionHistoryLoader loader;
    public final String userId;
    public final Object callback;
    public final int kind;

    public SubscriptionLoadTask(SubscriptionHistoryLoader loader, String userId, Object callback, int kind) {
        this.loader = loader;
        this.userId = userId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SubscriptionHistoryLoader loader = this.loader;
        AppPrefs prefs = loader.params;
        try {
            OkHttpClient client = ClientFactory.createClient();
            RequestBody body = RequestBody.create(prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v") + "&"
                    + prefs.getPrefValue("param_78") + "=" + userId, MediaType.get("application/x-www-form-urlencoded"));
            Request request = new Request.Builder()
                    .url(prefs.getPrefValue(HISTORY_URL_KEY))
                    .method("POST", body)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            ResponseBody responseBody = client.newCall(request).execute().body();
            if (responseBody != null) {
                loader.parseSubscriptions(responseBody.string());
            } else {
                loader.hasHistory = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loader.hasHistory = true;
        }
        loader.activity.runOnUiThread(new DispatchTask2(11, loader, callback));
    }
}
