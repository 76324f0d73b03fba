/*
 * Runs one of two background jobs, chosen by mode, after casting the four stored objects to the
 * types that job needs. Mode 0 saves a Firebase DataSnapshot through the listener's app and then
 * hands the listener, activity and callback to a DispatchRunnable on the UI thread. Any other mode
 * posts an email and a code as a URL-encoded form with OkHttp, stores the JSON reply on the
 * PosterState, and then posts a DispatchTask2 to that state's activity. Both branches finish by
 * handing control to the UI thread.
 */
package app.export;

import android.app.Activity;

import com.norriza.art.CraftyApp;
import com.google.firebase.database.DataSnapshot;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.callbacks4.DispatchRunnable;
import app.content.loader.PosterState;
import app.dispatch2.DispatchTask2;

import java.net.URLEncoder;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class MultiTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final Object callback;

    public MultiTask(Object owner, Object value, Object extra, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object callbackArg = this.callback;
        Object extraArg = this.extra;
        Object valueArg = this.value;
        Object ownerArg = this.owner;
        switch (mode) {
            case 0:
                com.norriza.art.ConfigListener configListener = (com.norriza.art.ConfigListener) ownerArg;
                DataSnapshot dataSnapshot = (DataSnapshot) valueArg;
                Activity activity = (Activity) extraArg;
                CraftyApp.Callback callback = (CraftyApp.Callback) callbackArg;
                // getClass() throws NullPointerException when the cast listener is null, so a
                // missing owner fails here before anything is saved.
                configListener.getClass();
                int none = CraftyApp.NONE;
                configListener.app.saveSnapshot(dataSnapshot);
                // The snapshot is saved on the calling thread before the follow-up is queued on
                // the UI thread.
                activity.runOnUiThread(new DispatchRunnable(configListener, activity, callback, 2));
                return;
            default:
                PosterState posterState = (PosterState) ownerArg;
                String email = (String) valueArg;
                String otp = (String) extraArg;
                PosterState.PosterCallback posterCallback = (PosterState.PosterCallback) callbackArg;
                AppPrefs appPrefs = posterState.config;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
                    // Builds a body of the form key=value&key=email&otp=code, where both keys and
                    // the first value are read from AppPrefs.
                    StringBuilder sb = new StringBuilder();
                    sb.append(appPrefs.getPrefValue("param_1"));
                    sb.append("=");
                    sb.append(appPrefs.getPrefValue("param_1_v"));
                    sb.append("&");
                    sb.append(appPrefs.getPrefValue("param_em"));
                    sb.append("=");
                    // form values are encoded so that characters such as '&', '=' or '+' keep their meaning
                    sb.append(email != null ? URLEncoder.encode(email, "UTF-8") : null);
                    sb.append("&otp=");
                    sb.append(otp != null ? URLEncoder.encode(otp, "UTF-8") : null);
                    RequestBody body = RequestBody.create(sb.toString(), mediaType);
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url(appPrefs.getPrefValue("api_22"));
                    httpRequestBuilder.method("POST", body);
                    httpRequestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    // execute() blocks until the server answers, and Android rejects network calls
                    // on the main thread, so this branch has to run on a worker thread.
                    ResponseBody httpResponse = client.newCall(httpRequestBuilder.build()).execute().body();
                    if (httpResponse != null) {
                        String responseText = httpResponse.string();
                        JSONObject json = new JSONObject(responseText);
                        // getString throws JSONException if "type" or "message" is missing, and
                        // the catch below then sets path to null.
                        String string = json.getString("type");
                        posterState.path = json.getString("message");
                        // This branch sets ready to true on a success reply and never clears it,
                        // so a failed reply leaves ready unchanged while path still gets the
                        // server's message.
                        if (string.equals("success")) {
                            posterState.ready = true;
                        }
                    } else {
                        posterState.path = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    posterState.path = null;
                }
                // This is reached after a success, a null body or a caught exception, so the
                // UI-thread callback has to read ready and path to tell the cases apart.
                DispatchTask2 dispatchTask2 = new DispatchTask2(12, posterState, posterCallback);
                Activity activity2 = posterState.activity;
                activity2.runOnUiThread(dispatchTask2);
                return;
        }
    }
}
