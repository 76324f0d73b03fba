package app.content.loader;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.dispatch2.TaskRunnable;

/**
 * Fetches one page for an ElementPageLoader on a worker thread. Afterward it always posts callback
 * to the UI thread, whether the fetch succeeded or not.
 */
public final class PageFetchTask implements Runnable {
    public final ElementPageLoader loader;
    public final int page;
    public final String query;
    public final int size;
    public final ElementPageLoader.ElementPageCallback callback;

    public PageFetchTask(ElementPageLoader loader, int page, String query, int size,
                         ElementPageLoader.ElementPageCallback callback) {
        this.loader = loader;
        this.page = page;
        this.query = query;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The page argument is sent under the param_77 key and size as the page field.
        // loader.pageSize goes out as element_type.
        int page_size = page, element_id = size;
        String element_uri = query;
        ElementPageLoader loader = this.loader;
        AppPrefs params = loader.params;

        try {
            OkHttpClient client = ClientFactory.createClient();
            String form = params.getPrefValue("param_1") + "=" + params.getPrefValue("param_1_v") + "&" + params.getPrefValue("param_3") + "=" + params.getPrefValue("param_3_v") + "&" + params.getPrefValue("param_77") + "=" + page_size + "&"
                    + params.getPrefValue("param_4") + "=" + element_uri + "&" + params.getPrefValue("param_5") + "=0&element_type=" + loader.pageSize + "&page=" + element_id;
            RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
            Request.Builder builder = new Request.Builder();
            builder.url(params.getPrefValue("api_29"));
            builder.method("POST", body);
            builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
            Call repetitive = client.newCall(builder.build());
            ResponseBody response = repetitive.execute().body();
            if (response!=null) {
                String encrypted = response.string();
                String decrypted = SecureText.decrypt(params.getPrefValue("param_dn_v"), encrypted).text;
                // This runs on the worker thread, so loader.elements changes before the UI post.
                loader.parseResponse(decrypted);
            }
            else {
                // A null response and a thrown exception both set failed to true. Only the
                // exception is kept in error.
                loader.failed = true;
                loader.error = null;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            loader.failed = true;
            loader.error = ex;
        }
        TaskRunnable task = new TaskRunnable(12, loader, callback);
        loader.activity.runOnUiThread(task);
    }
}
