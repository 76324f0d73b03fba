/*
 * Runs one deferred job chosen by kind, casting four untyped arguments to the types that branch
 * needs. Kinds 0 and 1 forward a completed load to a media source listener. Kinds 2 to 4 make
 * blocking OkHttp posts, store the outcome on a holder object and post the holder's callback to
 * the UI thread. Kind 5 hands VLC objects to an activity's player controller, and any other kind
 * goes to DefaultScheduler.schedule. Callers must pass arguments in the order and types the chosen
 * kind casts, or run throws ClassCastException.
 */
package app.callbacks4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.DeviceIdStore;
import ui.activity.BaseActivity;
import app.callback.AuthRetryHandler;
import app.content.loader.BitmapHolder;
import app.content.loader.TextLoader;
import app.helpers.CountHolder;
import app.video.VideoPlayerController;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.util.logging.Logger;


import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Keeps no state of its own beyond the constructor arguments; results go into the holder objects
 * passed in.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch in run: 0 to 5 each have a case, and every other value falls to the
     * default scheduler branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind comes last among the parameters although it is stored first; the four objects keep
     * their order as first to fourth.
     */
    public DispatchTask2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.fourth;

        switch (this.kind) {
            case 0:
                // The collector is used through its MediaSourceEventListener interface, so
                // onLoadCompleted goes to the collector itself.
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) obj;
                Pair pair = (Pair) obj2;
                LoadEventInfo requestData = (LoadEventInfo) obj3;
                MediaLoadData responseData = (MediaLoadData) obj4;
                MediaSourceEventListener pageLoader = analyticsCollector;
                // pair.first must be an Integer and pair.second a MediaPeriodId, or the casts throw.
                Integer index = (Integer) pair.first;
                MediaSource.MediaPeriodId item = (MediaSource.MediaPeriodId) pair.second;
                pageLoader.onLoadCompleted(index, item, requestData, responseData);
                return;

            case 1:
                MediaSourceEventListener.EventDispatcher pageCallback = (MediaSourceEventListener.EventDispatcher) obj;
                MediaSourceEventListener pageLoader2 = (MediaSourceEventListener) obj2;
                LoadEventInfo requestData2 = (LoadEventInfo) obj3;
                MediaLoadData responseData2 = (MediaLoadData) obj4;
                // This makes the same onLoadCompleted call as kind 0, but its first two arguments come from the
                // dispatcher's windowIndex and mediaPeriodId instead of a Pair.
                pageLoader2.onLoadCompleted(pageCallback.windowIndex, pageCallback.mediaPeriodId, requestData2, responseData2);
                return;

            case 2:
                CountHolder countHolder = (CountHolder) obj;
                String str1 = (String) obj2;
                String str2 = (String) obj3;
                CountHolder.CountCallback countCallback = (CountHolder.CountCallback) obj4;
                // The owning activity supplies both the prefs helper used for field names and the
                // UI thread the result is posted to.
                BaseActivity activity = countHolder.owner;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // Field names and the first value are read from prefs by key, so the request
                    // shape depends on what those prefs hold; str1 goes under the name stored for
                    // "param_78" and str2 as promo_code.
                    builder.addFormDataPart(activity.helper.getPrefValue("param_1"), activity.helper.getPrefValue("param_1_v"));
                    builder.addFormDataPart(activity.helper.getPrefValue("param_78"), str1);
                    builder.addFormDataPart("device_id", DeviceIdStore.getDeviceId(activity));
                    builder.addFormDataPart("promo_code", str2);
                    MultipartBody build = builder.build();
                    Request.Builder reqBuilder = new Request.Builder();
                    reqBuilder.url(activity.helper.getPrefValue("api_v21"));
                    reqBuilder.post(build);
                    Request httpRequest = reqBuilder.build();
                    Call httpCall = client.newCall(httpRequest);
                    // execute blocks until the server answers, so this branch must run off the
                    // main thread; network failures throw into the catch below.
                    ResponseBody httpResponse = httpCall.execute().body();
                    // With no body, success, message and count keep whatever values they had
                    // before.
                    if (httpResponse != null) {
                        JSONObject json = new JSONObject(httpResponse.string());
                        // success is true only when the field equals 1; if any key is missing,
                        // getInt or getString throws and the catch sets success to false, while
                        // fields assigned before the throw keep their new values.
                        countHolder.success = json.getInt("success") == 1;
                        countHolder.message = json.getString("message");
                        countHolder.count = json.getInt("disc");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    countHolder.success = false;
                }
                // The callback is posted on every path, success or failure, and reads the holder
                // when it runs on the UI thread.
                activity.runOnUiThread(() -> countCallback.onPromoChecked(countHolder));
                return;

            case 3:
                BitmapHolder bitmapHolder = (BitmapHolder) obj;
                String imgName = (String) obj2;
                Bitmap bitmap = (Bitmap) obj3;
                BitmapHolder.BitmapListener bitmapListener = (BitmapHolder.BitmapListener) obj4;
                AppPrefs appPrefs = bitmapHolder.params;
                try {
                    // Clearing first means any failure before a decoded image is stored leaves
                    // bitmap null.
                    bitmapHolder.bitmap = null;
                    OkHttpClient client = ClientFactory.createClient();
                    String fileName = imgName + ".png";
                    MediaType type = MediaType.get("image/*");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] pngBytes = byteArrayOutputStream.toByteArray();
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    formBuilder.addFormDataPart(appPrefs.getPrefValue("param_78"), imgName);
                    int length = pngBytes.length;
                    // Offset 0 and the full length send the whole compressed array.
                    RequestBody body = RequestBody.create(pngBytes, type, 0, length);
                    // The file part is named after imgName, so "cover" is sent as "cover.png".
                    formBuilder.addFormDataPart("file", fileName, body);
                    MultipartBody formBody = formBuilder.build();
                    Request.Builder reqBuilder = new Request.Builder();
                    reqBuilder.url(appPrefs.getPrefValue("api_26"));
                    reqBuilder.post(formBody);
                    Request httpRequest = reqBuilder.build();
                    Call httpCall = client.newCall(httpRequest);
                    ResponseBody httpResponse = httpCall.execute().body();
                    if (httpResponse != null) {
                        byte[] responseBytes = httpResponse.bytes();
                        // decodeByteArray returns null when the bytes are not a decodable image;
                        // the copy two lines down then throws NullPointerException, and the catch
                        // sets bitmap to null.
                        Bitmap decoded = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);
                        bitmapHolder.bitmap = decoded;
                        // copy makes a mutable ARGB_8888 bitmap, which replaces the decoded one
                        // stored a line above.
                        bitmapHolder.bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                    } else {
                        bitmapHolder.bitmap = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    bitmapHolder.bitmap = null;
                }
                // The lambda reads bitmapHolder.bitmap when it runs, so it sees the value left by
                // whichever path above ran.
                Runnable runnable = () -> bitmapListener.onBitmap(bitmapHolder.bitmap);
                bitmapHolder.activity.runOnUiThread(runnable);
                return;

            case 4: {
                TextLoader textLoader = (TextLoader) obj;
                String param = (String) obj2;
                String authToken = (String) obj3;
                TextLoader.TextCallback textCallback = (TextLoader.TextCallback) obj4;
                // prefs supplies the form field names and the endpoint address.
                AppPrefs prefs = textLoader.params;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType requestType = MediaType.get("application/x-www-form-urlencoded");
                    StringBuilder sb = new StringBuilder();
                    sb.append(prefs.getPrefValue("param_1"));
                    sb.append("=");
                    sb.append(prefs.getPrefValue("param_1_v"));
                    sb.append("&");
                    sb.append(prefs.getPrefValue("param_em"));
                    sb.append("=");
                    // param is URL-encoded as UTF-8, so "a b&c" becomes "a+b%26c"; a null param
                    // appends the text "null", and authToken is appended without encoding.
                    sb.append(param != null ? URLEncoder.encode(param, "UTF-8") : null);
                    sb.append("&type=");
                    sb.append(authToken);
                    RequestBody reqBody = RequestBody.create(sb.toString(), requestType);
                    Request.Builder reqBuilder = new Request.Builder();
                    String apiUrl = prefs.getPrefValue("api_21");
                    reqBuilder.url(apiUrl);
                    reqBuilder.method("POST", reqBody);
                    // The header repeats the media type already set on the body.
                    reqBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    Request httpRequest = reqBuilder.build();
                    Call httpCall = client.newCall(httpRequest);
                    ResponseBody httpResponse = httpCall.execute().body();
                    if (httpResponse != null) {
                        String responseString = httpResponse.string();
                        JSONObject json = new JSONObject(responseString);
                        // text changes only when type is "success"; any other type leaves its
                        // earlier value, while a missing key throws and the catch sets it to null.
                        if (json.getString("type").equals("success")) {
                            textLoader.text = json.getString("message");
                        }
                    } else {
                        // A missing body clears text so the callback gets null.
                        textLoader.text = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    textLoader.text = null;
                }
                // As in the bitmap branch, the callback runs on the UI thread and reads text at
                // that moment.
                Runnable textRunnable = () -> textCallback.onText(textLoader.text);
                textLoader.activity.runOnUiThread(textRunnable);
                return;
            }

            case 5:
                VideoCreateActivity videoCreateActivity = (VideoCreateActivity) obj;
                LibVLC libVLC = (LibVLC) obj2;
                MediaPlayer mediaPlayer = (MediaPlayer) obj3;
                File videoFile = (File) obj4;
                // The VLC instance and media player are stored on the controller before
                // loadLottieFile is called; this branch does no threading of its own, so it runs
                // on whatever thread runs the task.
                VideoPlayerController videoPlayerController = videoCreateActivity.playerController;
                videoPlayerController.vlcPlayer = libVLC;
                videoPlayerController.vlcMediaPlayer = mediaPlayer;
                videoCreateActivity.loadLottieFile(videoFile);
                return;

            default:
                // Any kind other than 0 to 5 reaches this branch.
                DefaultScheduler eventScheduler = (DefaultScheduler) obj;
                TransportContext eventRequest = (TransportContext) obj2;
                TransportScheduleCallback errorListener = (TransportScheduleCallback) obj3;
                EventInternal eventPayload = (EventInternal) obj4;
                // This branch was a copy of the step DefaultScheduler.schedule() runs on its executor: it
                // looks up the backend, stores the decorated event and schedules upload under the guard,
                // then calls errorListener with null, or with the exception when the backend is not
                // registered or scheduling fails.
                eventScheduler.schedule(eventRequest, eventPayload, errorListener);
                return;
        }
    }
}
