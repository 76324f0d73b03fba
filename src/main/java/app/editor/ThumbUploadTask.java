/*
 * A mode-switched runnable used by both the thumbnail strip and an item list loader. Mode 0 posts
 * a ThumbsDispatchTask on the view pager, which starts ThumbGenTask on a new thread for the range
 * first..second; mode 1 calls refreshThumbnails directly. Other modes fetch one page of items:
 * they send a form-encoded POST built from preference values, pass the response to the loader's
 * parsePage, then run DispatchTask2 mode 8 on the UI thread with the loader and callback. first
 * and second are range bounds in the thumbnail modes, and a parameter value and page number in the
 * network mode.
 */
package app.editor;

import java.util.ArrayList;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.binding.MainPagerBinding;
import app.content.loader.ItemListLoader2;
import app.dispatch2.DispatchTask2;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ThumbUploadTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final int first;
    public final int second;
    public final Object payload;

    public ThumbUploadTask(Object owner, int first, int second, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object payload = this.payload;
        int second = this.second;
        int first = this.first;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) owner;
                ArrayList arrayList = (ArrayList) payload;
                MainPagerBinding binding = thumbnailStripController.activity.getBinding();
                // The int-first constructor yields ThumbsDispatchTask mode 0, the one that starts
                // background generation.
                ThumbsDispatchTask task = new ThumbsDispatchTask(first, second, arrayList, thumbnailStripController);
                binding.viewPager.post(task);
                return;
            }
            case 1: {
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) owner;
                ArrayList arrayList = (ArrayList) payload;
                thumbnailStripController.refreshThumbnails(arrayList, first, second);
                return;
            }
            default: {
                ItemListLoader2 itemListLoader2 = (ItemListLoader2) owner;
                ItemListLoader2.ItemListCallback itemListCallback = (ItemListLoader2.ItemListCallback) payload;
                AppPrefs appPrefs = itemListLoader2.params;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
                    // The body's field names and first value come from the preferences param_1,
                    // param_1_v, param_8 and param_5. With first 12 and second 3, the tail reads
                    // ...=12&...=0&page=3.
                    RequestBody body = RequestBody.create(appPrefs.getPrefValue("param_1") + "=" + appPrefs.getPrefValue("param_1_v") + "&" + appPrefs.getPrefValue("param_8")
                            + "=" + first + "&" + appPrefs.getPrefValue("param_5") + "=0&page=" + second, mediaType);
                    Request.Builder requestBuilder = new Request.Builder();
                    // The endpoint URL is also read from preferences, under api_19.
                    requestBuilder.url(appPrefs.getPrefValue("api_19"));
                    requestBuilder.method("POST", body);
                    requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    Request request = requestBuilder.build();
                    // execute() is OkHttp's blocking call, so this mode must run off the main
                    // thread.
                    ResponseBody responseBody = client.newCall(request).execute().body();
                    // A null body counts as an error with no exception recorded.
                    if (responseBody != null) {
                        String text = responseBody.string();
                        // The response text goes through SecureText.decrypt with the param_dn_v
                        // preference value before parsePage sees it.
                        itemListLoader2.parsePage(SecureText.decrypt(appPrefs.getPrefValue("param_dn_v"), text).text);
                    } else {
                        itemListLoader2.hasError = true;
                        itemListLoader2.error = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    itemListLoader2.hasError = true;
                    itemListLoader2.error = e;
                }
                // This runs on both the success and failure paths, so the UI side must check
                // hasError.
                DispatchTask2 task = new DispatchTask2(8, itemListLoader2, itemListCallback);
                itemListLoader2.activity.runOnUiThread(task);
                return;
            }
        }
    }
}
