/*
 * Verifies a one-time code on a worker thread and reports the outcome on the UI thread. run posts
 * the code, the user's uid and an identity token as a multipart form to an endpoint whose URL
 * comes from config. It reads success and message from the JSON reply and hands both to a
 * SignOutTask run through the activity.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.callback.UiActionHandler;
import app.model2.UserProfile;

import com.norriza.art.activities.FixedTempListActivity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import okhttp3.Call;

public final class OtpVerifyTask implements Runnable {
    public final AppPrefs config;
    public final UserProfile user;
    public final String otp, idToken;
    public final Activity activity;
    public final UiActionHandler host;

    public OtpVerifyTask(FixedTempListActivity fixedTempListActivity, UiActionHandler uiActionHandler, AppPrefs config, UserProfile user, String otp, String idToken) {
        this.config = config;
        this.user = user;
        this.otp = otp;
        this.idToken = idToken;
        this.activity = fixedTempListActivity;
        this.host = uiActionHandler;
    }

    @Override
    public final void run() {
        AppPrefs config = this.config;
        UserProfile user = this.user;
        String otp = this.otp;
        String idToken = this.idToken;
        // These defaults reach SignOutTask when the request throws, when the reply has no body, or
        // when the JSON lacks a field.
        String message = "Something went wrong!";
        boolean success = false;
        try {
            OkHttpClient client = ClientFactory.createClient();
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(config.getPrefValue("param_1"), config.getPrefValue("param_1_v"))
                    .addFormDataPart(config.getPrefValue("param_78"), user.uid)
                    .addFormDataPart("otp", otp)
                    .addFormDataPart("idToken", idToken)
                    .build();

            Request.Builder builder = new Request.Builder();
            builder.url(config.getPrefValue("api_v24"));
            builder.post(body);
            Request request = builder.build();
            Call call = client.newCall(request);
            // execute blocks until the reply arrives, so run must not be called on the main
            // thread.
            ResponseBody resp = call.execute().body();
            if (resp != null) {
                String resString = resp.string();
                JSONObject jsonObject = new JSONObject(resString);
                boolean verified = jsonObject.getBoolean("success");
                // message is read before success is stored, so a reply missing either key keeps
                // both defaults.
                message = jsonObject.getString("message");
                success = verified;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The UI-side task signs the user out only when success is true; the message is shown
        // either way.
        SignOutTask task = new SignOutTask(host, success, message);
        activity.runOnUiThread(task);
    }
}
