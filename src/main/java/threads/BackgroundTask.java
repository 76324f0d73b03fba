package threads;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.content.loader.FontCatalog;
import app.dispatch.TaskDispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Background job run on a plain thread; kind picks the job, and target and callback must be of
 * the types that kind casts them to. Kind 12 (app.poster.fragment.FontFamilyFragment) loads the
 * font list into a FontCatalog; the result goes to the callback on the UI thread through
 * app.dispatch.TaskDispatcher 17, which reads the catalog's loaded flag as "failed" and selected
 * as the message.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;

    public BackgroundTask(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
            default: {
                FontCatalog catalog = (FontCatalog) target;
                FontCatalog.FontCatalogCallback catalogCallback = (FontCatalog.FontCatalogCallback) callback;
                AppPrefs prefs = catalog.config;
                // The list comes from the asset server ("api_6"), asked the way
                // app.content.loader.FontLoader asks it for a font file (param_0 pair in the form
                // and the param_ua / param_fa / param_0 headers), without a file id.
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                    RequestBody body = RequestBody.create(prefs.getPrefValue("param_0") + "=" + prefs.getPrefValue("param_0_v"), mediaType);
                    Request.Builder builder = new Request.Builder();
                    builder.url(prefs.getPrefValue("api_6"));
                    builder.method("POST", body);
                    builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    builder.addHeader(prefs.getPrefValue("param_ua"), prefs.getPrefValue("param_ua_v"));
                    builder.addHeader(prefs.getPrefValue("param_fa"), "1");
                    builder.addHeader(prefs.getPrefValue("param_0"), prefs.getPrefValue("param_0_v"));
                    Response response = client.newCall(builder.build()).execute();
                    ResponseBody responseBody = response.body();
                    if (responseBody != null && response.code() == 200) {
                        catalog.parseFonts(responseBody.string());
                    } else {
                        if (responseBody != null) responseBody.close();
                        catalog.loaded = true;
                        catalog.selected = "Something went wrong!";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    catalog.loaded = true;
                    catalog.selected = "Something went wrong!";
                }
                // Posted whatever the outcome, so the fragment always hears back.
                catalog.activity.runOnUiThread(new TaskDispatcher(17, catalog, catalogCallback));
                return;
            }
        }
    }
}
