/*
 * Sends one POST on a background thread for either of two owners and posts the outcome back to the
 * UI thread. Kind 0 submits a form-encoded feedback report for a FeedbackSender, and any other
 * kind submits a multipart request for an UploadStatus. The four string fields are generic slots
 * whose meaning depends on the kind. FeedbackSender.send, for example, fills extraId with the
 * message text, path with the user id and type with the pref key whose value is the endpoint.
 * Results are written to the owner's public fields, and the UI-thread runnable is posted after
 * they are set.
 */
package app.content.loader;

import android.os.Build;
import android.util.Log;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.callbacks4.DispatchRunnable;
import app.dispatch2.TaskRunnable;
import app.upload.UploadStatus;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import profile.HttpClientFactory;
import ui.activity.BaseActivity;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * owner and callback are cast according to kind in run, so a pair that doesn't match the kind
 * fails with ClassCastException before any network call.
 */
public final class ApiPostTask implements Runnable {

   public final int kind;
   public final Object owner;   // FeedbackSender or UploadStatus
   public final String rating;
   public final String extraId;
   public final String path;
   public final String type;
   public final Object callback;   // FeedbackTag or UploadListener


   public ApiPostTask(Object owner, String rating, String extraId,
                      String path, String type,
                      Object callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.rating = rating;
      this.extraId = extraId;
      this.path = path;
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            FeedbackSender sender = (FeedbackSender) owner;
            FeedbackSender.FeedbackTag listener =
                  (FeedbackSender.FeedbackTag) callback;
            AppPrefs params = sender.params;
            try {
               OkHttpClient client = ClientFactory.createClient();

               MediaType type =
                     MediaType.get("application/x-www-form-urlencoded");

               // The report is one plain text block: the rating, device details from Build, fixed
               // app version lines, then the extraId text after a gap of blank lines.
               String info = "RATING               : " + this.rating + "\n"
                     + "BRAND               : " + Build.BRAND + "\n"
                     + "MODEL               : " + Build.MODEL + "\n"
                     + "ID                  : " + Build.ID + "\n"
                     + "MANUFACTURER        : " + Build.MANUFACTURER + "\n"
                     + "TYPE                : " + Build.TYPE + "\n"
                     + "USER                : " + Build.USER + "\n"
                     + "BOARD               : " + Build.BOARD + "\n"
                     + "HOST                : " + Build.HOST + "\n"
                     + "SDK                 : " + Build.VERSION.SDK_INT + "\n"
                     + "ANDROID VERSION     : " + Build.VERSION.RELEASE + "\n"
                     + "APP VERSION         : 51\n"
                     + "APP VERSION NAME    : 1.36"
                     + "\n\n\n"
                     + this.extraId;

               // Only the report is URL-encoded, because it holds spaces, colons and newlines;
               // URLEncoder turns spaces into + and newlines into %0A. path is sent as it stands.
               String body =
                     params.getPrefValue("param_1") + "=" + params.getPrefValue(
                           "param_1_v") + "&" +
                           params.getPrefValue("param_78") + "=" + this.path + "&" +
                           params.getPrefValue("param_79") + "=" + URLEncoder.encode(info, "UTF-8");

               RequestBody reqBody = RequestBody
                     .create(
                           body,
                           type);

               Request.Builder builder =
                     new Request.Builder();
               // type is not a URL itself but a pref key. send passes api_10, and that key's
               // stored value is used as the endpoint.
               builder.url(
                     params.getPrefValue(this.type));
               builder.method("POST", reqBody);
               builder.addHeader("Content-Type",
                     "application/x-www-form-urlencoded");
               Request request = builder.build();
               Call httpCall =
                     client.newCall(request);
               ResponseBody response = httpCall.execute().body();
               // message is set only when the JSON type is exactly success. Any other type leaves
               // the null that send stored before starting the thread, and a missing type or
               // message key throws into the catch.
               if (response != null) {
                  String json = response.string();
                  JSONObject root = new JSONObject(json);
                  String type1 =
                        root.getString("type");
                  if (type1.equals(
                                 "success")) {
                     sender.message =
                           root.getString("message");
                  }
               } else {
                  sender.message = null;
               }
            } catch (Exception e) {
               e.printStackTrace();
               // A failed request reports as a null message, the same as a non-success reply.
               sender.message = null;
            }
            // Posted after every outcome, so the listener learns of failure through message being
            // null.
            TaskRunnable runnable =
                  new TaskRunnable(13,
                        sender, listener);
            sender.activity.runOnUiThread(
                  runnable);
            break;
         }
         default: {
            UploadStatus upload = (UploadStatus) owner;
            UploadStatus.UploadListener listener =
                  (UploadStatus.UploadListener) callback;
            BaseActivity activity = upload.host;
            try {
               // This branch uses a different client factory and reads prefs from the host
               // activity's helper instead of from an AppPrefs on the owner.
               OkHttpClient client = HttpClientFactory.create();

               MultipartBody.Builder builder =
                     new MultipartBody.Builder();
               builder.setType(MultipartBody.FORM);
               builder.addFormDataPart(
                     activity.helper.getPrefValue("param_1"),
                     activity.helper.getPrefValue("param_1_v"));
               // rating is sent under the param_78 name here. extraId, path and type go out under
               // the literal names id, path and type.
               builder.addFormDataPart(
                     activity.helper.getPrefValue("param_78"),
                     this.rating);
               builder.addFormDataPart("id", this.extraId);
               builder.addFormDataPart("path", this.path);
               builder.addFormDataPart("type", this.type);
               MultipartBody body = builder.build();

               Request.Builder requestBuilder =
                     new Request.Builder();
               requestBuilder.url(
                     activity.helper.getPrefValue("api_v17"));
               requestBuilder.post(body);
               Request request =
                     requestBuilder.build();
               Call call =
                     client.newCall(request);
               ResponseBody response =
                     call.execute().body();
               if (response != null) {
                  String s = response.string();
                  // Priority 7 is Log.ASSERT, so the raw response is logged at the highest level
                  // under the tag shown.
                  Log.println(7, "PlaceCustomOrderTasker",
                        s);
                  JSONObject root = new JSONObject(
                        s);
                  // success is true only when the reply's success integer equals 1. Both fields
                  // stay unchanged if the body is null or parsing fails.
                  upload.success =
                        root.getInt("success") == 1;
                  upload.message =
                        root.getString("message");
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            // type is handed to DispatchRunnable along with the owner and listener. This dispatch
            // runs after both success and failure.
            activity.runOnUiThread(new DispatchRunnable(upload,
                  listener, this.type, 5));
         }
      }
   }
}
