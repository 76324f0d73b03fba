/*
 * Runs one deferred job chosen by kind, using a first object, an int index and a second object,
 * each cast to what that branch needs. Kind 0 reports an acquired DRM session, 1 schedules a
 * page-loading thread, and 2 saves a rendered thumbnail and posts an update. Kinds 3 and 4 make
 * blocking OkHttp form posts and then post a callback to the UI thread. Any other kind handles an
 * editor result by launching EditPosterActivity or showing a toast. The two constructors store the
 * same fields and differ only in parameter order.
 */
package app.callbacks4;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.ImageFiles;
import app.access.SecureText;
import app.content.loader.CategoryListLoader;
import app.content.loader.RetryScheduler;
import app.drm.PosterUpdate;
import app.editor.AutoCreateController;
import app.editor.TemplateEditorFragment;
import app.editor.ThumbnailStripController;
import app.editor.text.TaskDispatcher;
import app.export.PosterBitmapRenderer;
import app.fragment.violation.ViolationTask;
import app.model2.UserProfile;
import app.tasks.DelayedTask;
import app.editor.PageLoadTask;
import app.files.FileUtils;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.editor.EditImageActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Ref;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object first;
    /**
     * Used as the DRM state, page number, thumbnail number or edit type depending on kind.
     */
    public final int index;
    public final Object second;

    /**
     * Takes the int before the second object; the other constructor at the end takes it after.
     */
    public IndexedTask(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.index = i;
        this.second = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        int i = this.index;
        Object obj2 = this.second;

        switch (this.kind) {
            case 0:
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) obj;
                Pair pair = (Pair) obj2;
                // The collector receives the call through its DrmSessionEventListener interface,
                // with index passed as the session state.
                DrmSessionEventListener pageLoader = analyticsCollector;
                Integer index = (Integer) pair.first;
                // This uses the same Pair layout as DispatchTask2 kind 0, with an Integer first
                // and a MediaPeriodId second.
                MediaSource.MediaPeriodId item = (MediaSource.MediaPeriodId) pair.second;
                pageLoader.onDrmSessionAcquired(index, item, i);
                return;

            case 1:
                AutoCreateController controller = (AutoCreateController) obj;
                Ref.IntRef countHolder = (Ref.IntRef) obj2;
                // These checks throw if either captured value is null, before anything is
                // scheduled.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(countHolder, "$newCount");
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one; after a 1 ms delay a new thread runs PageLoadTask with the
                // index, controller and counter.
                new Handler().postDelayed(() -> new Thread(new PageLoadTask(i, controller, countHolder)).start(), 1L);
                return;

            case 2: {
                TemplateEditorFragment templateEditorFragment = (TemplateEditorFragment) obj;
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) obj2;
                Intrinsics.checkNotNullParameter(thumbnailStripController, "this$0");
                // Rendering needs a non-null fragment; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(templateEditorFragment);
                Bitmap bitmap = PosterBitmapRenderer.renderToBitmap(templateEditorFragment);
                // The index names the cached file, so index 3 writes "multi_3.jpg" into the
                // "multiThumbDir" cache folder as JPEG.
                String fileName = "multi_" + i + ".jpg";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                EditPosterActivity activity = thumbnailStripController.activity;
                String path = ImageFiles.saveImageToCache(activity, "multiThumbDir", fileName, bitmap, format);
                // The saved path and index go to the UI thread, where PosterUpdate handles them.
                activity.runOnUiThread(new PosterUpdate(thumbnailStripController, i, path));
                return;
            }

            case 3: {
                CategoryListLoader loader = (CategoryListLoader) obj;
                CategoryListLoader.CategoryListCallback callback = (CategoryListLoader.CategoryListCallback) obj2;
                Activity activity = loader.activity;
                AppPrefs params = loader.params;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType type = MediaType.get("application/x-www-form-urlencoded");
                    UserProfile config = CraftyApp.getConfig(activity);
                    // Without a stored profile the uid field is sent empty.
                    String uid = config != null ? config.uid : "";
                    StringBuilder sb = new StringBuilder();
                    sb.append(params.getPrefValue("param_1"));
                    sb.append("=");
                    sb.append(params.getPrefValue("param_1_v"));
                    sb.append("&");
                    sb.append(params.getPrefValue("param_3"));
                    sb.append("=");
                    sb.append(params.getPrefValue("param_3_v"));
                    sb.append("&");
                    sb.append(params.getPrefValue("param_78"));
                    sb.append("=");
                    sb.append(uid);
                    sb.append("&");
                    sb.append(params.getPrefValue("param_5"));
                    // For example, with i = 2 and count 20, the body ends with
                    // "=0&page=2&count=20".
                    sb.append("=0&page=");
                    sb.append(i);
                    sb.append("&count=");
                    sb.append(loader.count);
                    RequestBody body = RequestBody.create(sb.toString(), type);
                    Request.Builder reqBuilder = new Request.Builder();
                    String apiUrl = params.getPrefValue("api_v1");
                    reqBuilder.url(apiUrl);
                    reqBuilder.method("POST", body);
                    reqBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    Request request = reqBuilder.build();
                    Call httpCall = client.newCall(request);
                    // execute blocks, so this branch must run off the main thread.
                    ResponseBody response = httpCall.execute().body();
                    if (response != null) {
                        String responseString = response.string();
                        // The body is decrypted with a key read from prefs before parsing; a
                        // decryption or parse error lands in the catch.
                        String decryptedResponse = SecureText.decrypt(params.getPrefValue("param_dn_v"), responseString).text;
                        loader.parseResponse(decryptedResponse);
                        // An empty result list counts as failure with no error, the same as a
                        // missing body, which keeps it apart from an exception, whose object is
                        // stored in error.
                        if (loader.datas.isEmpty()) {
                            loader.failed = true;
                            loader.error = null;
                        }
                    } else {
                        loader.failed = true;
                        loader.error = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loader.failed = true;
                    loader.error = ex;
                }
                // The callback is posted on every path; ViolationTask kind 13 receives the loader
                // with its failed and error fields set.
                activity.runOnUiThread(new ViolationTask(13, loader, callback));
                return;
            }

            case 4:
                RetryScheduler scheduler = (RetryScheduler) obj;
                RetryScheduler.RetryCallback retryCallback = (RetryScheduler.RetryCallback) obj2;
                AppPrefs prefs = scheduler.params;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType type = MediaType.get("application/x-www-form-urlencoded");
                    StringBuilder sb = new StringBuilder();
                    sb.append(prefs.getPrefValue("param_1"));
                    sb.append("=");
                    sb.append(prefs.getPrefValue("param_1_v"));
                    sb.append("&");
                    // The index is sent as the value of the field named by "param_14".
                    sb.append(prefs.getPrefValue("param_14"));
                    sb.append("=");
                    sb.append(i);
                    RequestBody body = RequestBody.create(sb.toString(), type);
                    Request.Builder reqBuilder = new Request.Builder();
                    String apiUrl = prefs.getPrefValue("api_v19");
                    reqBuilder.url(apiUrl);
                    reqBuilder.method("POST", body);
                    reqBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    Request request = reqBuilder.build();
                    Call httpCall = client.newCall(request);
                    ResponseBody response = httpCall.execute().body();
                    if (response != null) {
                        String responseString = response.string();
                        // The response text is logged as both tag and message; it is not parsed or
                        // stored.
                        Log.d(responseString, responseString);
                    }
                } catch (Exception ex) {
                    // Failures are only printed; the callback below still runs.
                    ex.printStackTrace();
                }
                // Throws NullPointerException before posting if no callback was given.
                Objects.requireNonNull(retryCallback);
                // The callback is wrapped with kind 12 and posted to the scheduler's activity on
                // the UI thread.
                androidx.activity.d_2 runnable = new androidx.activity.d_2(retryCallback, 12);
                scheduler.activity.runOnUiThread(runnable);
                return;

            default: {
                EditImageActivity activity = (EditImageActivity) obj;
                String str = (String) obj2;
                int i2 = EditImageActivity.INIT_FLAG;
                // The progress indicator is hidden before either outcome is shown.
                activity.hideProgress();
                String toast;
                // A null path skips the launch and shows a generic error toast.
                if (str == null) {
                    toast = "Something went wrong!";
                } else {
                    try {
                        // keeps the ClassNotFoundException handler below reachable
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // The image path and index travel as extras, the index as editType, and
                        // the result comes back through resultLauncher with a TaskDispatcher of
                        // kind 13.
                        Intent intent = new Intent(activity, EditPosterActivity.class);
                        intent.putExtra("fromEditor", true);
                        intent.putExtra("editorImg", str);
                        intent.putExtra("editType", i);
                        activity.resultLauncher.launch(intent, new TaskDispatcher(activity, 13));
                        // Returning here skips the toast, which is shown only for a null path or a
                        // caught exception.
                        return;
                    } catch (ClassNotFoundException ex) {
                        ex.printStackTrace();
                        toast = "Not Found";
                    }
                }
                FileUtils.showMessage(activity, toast);
                return;
            }
        }
    }

    /**
     * Stores the same fields as the first constructor, with the int after the second object.
     */
    public IndexedTask(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }
}
