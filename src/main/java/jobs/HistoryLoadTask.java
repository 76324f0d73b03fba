package jobs;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.content.loader.ItemListLoader;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Background fetch of one page of the user's purchase history (templates or videos, by the loader's
 * endpoint key) into an ItemListLoader. The callback always runs on the UI thread afterwards; its
 * first argument (the loader's failed flag) is true when the request or the parse failed.
 */
public final class HistoryLoadTask implements Runnable {
    public final ItemListLoader loader;
    public final String userId;
    public final int page;
    public final ItemListLoader.ItemListCallback callback;

    public HistoryLoadTask(ItemListLoader loader, String userId, int page, ItemListLoader.ItemListCallback callback) {
        this.loader = loader;
        this.userId = userId;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final ItemListLoader loader = this.loader;
        AppPrefs prefs = loader.params;
        try {
            OkHttpClient client = ClientFactory.createClient();
            String body = prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v")
                    + "&user_id=" + userId
                    + "&page=" + page;
            RequestBody reqBody = RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded"));
            Request request = new Request.Builder()
                    .url(prefs.getPrefValue(loader.key))
                    .method("POST", reqBody)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            ResponseBody response = client.newCall(request).execute().body();
            if (response != null) {
                loader.parseResponse(response.string());
            }
        } catch (Exception e) {
            e.printStackTrace();
            loader.failed = true;
        }
        final ItemListLoader.ItemListCallback callback = this.callback;
        loader.activity.runOnUiThread(() ->
                callback.onResult(loader.failed, loader.message, loader.items, loader.hasNextPage));
    }
}
