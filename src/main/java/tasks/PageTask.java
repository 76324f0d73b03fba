package tasks;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.content.loader.BackgroundPageLoader;
import app.dispatch2.DispatchTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Fetches one page of background categories for a BackgroundPageLoader (kind 2), on a worker
 * thread, the same way the sticker and template pages are fetched: a form POST with the app key
 * and the page, the answer decrypted with param_dn_v and parsed into the loader. The callback is
 * then posted to the UI thread (DispatchTask 10) whether the fetch succeeded or not.
 */
public final class PageTask implements Runnable {
    /**
     * Remote-config key of the background category list url. The code that named it is not in the
     * tree; api_1 is taken by analogy with the sticker categories (api_2).
     */
    public static final String BACKGROUND_LIST_URL_KEY = "api_1";

    public final Object loader;
    public final int page;
    public final Object callback;
    public final int kind;

    public PageTask(Object loader, int page, Object callback, int kind) {
        this.loader = loader;
        this.page = page;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BackgroundPageLoader pageLoader = (BackgroundPageLoader) this.loader;
        BackgroundPageLoader.BackgroundPageCallback pageCallback = (BackgroundPageLoader.BackgroundPageCallback) this.callback;
        AppPrefs prefs = pageLoader.params;
        try {
            OkHttpClient client = ClientFactory.createClient();
            RequestBody body = RequestBody.create(prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v") + "&"
                    + prefs.getPrefValue("param_5") + "=0&page=" + this.page, MediaType.get("application/x-www-form-urlencoded"));
            Request request = new Request.Builder()
                    .url(prefs.getPrefValue(BACKGROUND_LIST_URL_KEY))
                    .method("POST", body)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            ResponseBody responseBody = client.newCall(request).execute().body();
            if (responseBody != null) {
                pageLoader.parseResponse(SecureText.decrypt(prefs.getPrefValue("param_dn_v"), responseBody.string()).text);
            } else {
                pageLoader.failed = true;
                pageLoader.error = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            pageLoader.failed = true;
            pageLoader.error = e;
        }
        pageLoader.activity.runOnUiThread(new DispatchTask(10, pageLoader, pageCallback));
    }
}
