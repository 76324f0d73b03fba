/*
 * Runs one blocking POST on a background thread and hands the result back to the UI thread. It
 * serves two loaders: mode 0 fetches a page of designs for a ListPageLoader, and any other mode
 * fetches one design for an ItemDetailLoader. In both branches the form body uses parameter names
 * looked up in the owner's AppPrefs, and the response text goes through SecureText.decrypt. The
 * outcome is written into the owner's public fields rather than returned. A DispatchTask is posted
 * with runOnUiThread only after those fields are set, so the callback side reads finished state.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.dispatch2.DispatchTask;
import app.model.TemplateDesign;
import app.model2.UserProfile;

import com.norriza.art.CraftyApp;
import com.google.gson.Gson;


import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * owner and callback are held as Object and cast in run according to mode, so a pair that doesn't
 * match the mode throws ClassCastException on the worker thread before any request is made.
 */
public final class ApiFetchTask implements Runnable {

   public final int mode;
   public final Object owner;                 // ListPageLoader | ItemDetailLoader
   /**
    * value and page mean different things per mode: mode 0 sends them as the param_8 value and the
    * page number, and other modes send them as the param_8 and param_14 values.
    */
   public final int value;
   public final int page;
   public final Object callback;     // the caller's callback interface

   public ApiFetchTask(Object owner, int value, int page,
                       Object callback, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.value = value;
      this.page = page;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            ListPageLoader owner = (ListPageLoader) this.owner;
            ListPageLoader.ListPageCallback callback =
                  (ListPageLoader.ListPageCallback) this.callback;
            Activity activity = owner.activity;
            AppPrefs prefs = owner.params;
            try {
               OkHttpClient client = ClientFactory.createClient();

               MediaType type =
                     MediaType.get("application/x-www-form-urlencoded");
               UserProfile config = CraftyApp.getConfig(activity);
               // Without a stored profile the user field is still sent, with an empty value.
               String userId = config != null ? config.uid : "";
               // Pairs are joined with & and no value is URL-encoded. With value 7 and page 2 the
               // tail reads =7&…=0&refWidth=W&refHeight=H&useRef=U&page=2, where the earlier names
               // come from prefs and the last four names are literal.
               String body =
                     prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v")
                           + "&" +
                           prefs.getPrefValue("param_3") + "=" + prefs.getPrefValue("param_3_v")
                           + "&" +
                           prefs.getPrefValue("param_78") + "=" + userId
                           + "&" +
                           prefs.getPrefValue("param_8") + "=" + this.value
                           + "&" +
                           prefs.getPrefValue("param_5") + "=0"
                           + "&refWidth=" + owner.refWidth
                           + "&refHeight=" + owner.refHeight
                           + "&useRef=" + owner.useRef
                           + "&page=" + this.page;

               RequestBody reqBody = RequestBody
                     .create(
                           body,
                           type);

               Request.Builder builder =
                     new Request.Builder();
               builder.url(
                     prefs.getPrefValue("api_v2"));
               builder.method("POST", reqBody);
               builder.addHeader("Content-Type",
                     "application/x-www-form-urlencoded");
               Request request = builder.build();
               Call httpCall =
                     client.newCall(request);
               // execute blocks this worker thread until the server answers, and a network failure
               // throws into the catch below.
               ResponseBody response = httpCall.execute().body();
               if (response != null) {
                  String json = response.string();
                  String jsonStr =
                        SecureText.decrypt(
                              prefs.getPrefValue("param_dn_v"),
                              json).text;
                  // parsePage appends to owner.items. It receives value as the tag id and page as
                  // the page count, and those two decide whether a placeholder entry is added.
                  owner.parsePage(this.value, this.page,
                        jsonStr);
               } else {
                  // With no body the loader is marked failed but has no exception to report.
                  owner.hasError = true;
                  owner.error = null;
               }
            } catch (Exception e) {
               // Any failure, including a decrypt or JSON error raised inside parsePage, is
               // recorded on the owner instead of thrown, so the dispatch below still runs.
               owner.error = e;
               e.printStackTrace();
               owner.hasError = true;
            }
            // Posted on both the success and failure paths, so the callback fires once for every
            // run that gets past the casts.
            activity.runOnUiThread(new DispatchTask(11,
                  owner, callback));
            break;
         }
         default: {
            ItemDetailLoader owner = (ItemDetailLoader) this.owner;
            ItemDetailLoader.ItemDetailCallback callback =
                  (ItemDetailLoader.ItemDetailCallback) this.callback;
            // Unlike mode 0, this branch sends no user id and no reference size. It reads the
            // activity from the owner only when dispatching.
            AppPrefs prefs = owner.params;
            try {
               OkHttpClient client = ClientFactory.createClient();

               MediaType type =
                     MediaType.get("application/x-www-form-urlencoded");
               String body =
                     prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v")
                           + "&" +
                           prefs.getPrefValue("param_3") + "=" + prefs.getPrefValue("param_3_v")
                           + "&" +
                           prefs.getPrefValue("param_8") + "=" + this.value
                           + "&" +
                           prefs.getPrefValue("param_14") + "=" + this.page
                           + "&" +
                           prefs.getPrefValue("param_5") + "=0";

               RequestBody reqBody = RequestBody
                     .create(
                           body,
                           type);

               Request.Builder builder =
                     new Request.Builder();
               builder.url(
                     prefs.getPrefValue("api_v3"));
               builder.method("POST", reqBody);
               builder.addHeader("Content-Type",
                     "application/x-www-form-urlencoded");
               Request request = builder.build();
               Call httpCall =
                     client.newCall(request);
               ResponseBody response = httpCall.execute().body();
               if (response != null) {
                  String json = response.string();
                  String jsonStr =
                        SecureText.decrypt(
                              prefs.getPrefValue("param_dn_v"),
                              json).text;
                  // Gson maps the decrypted text straight onto TemplateDesign. A malformed payload
                  // throws and is reported as the same generic failure as a missing body.
                  Gson gson =
                        new Gson();
                  owner.item =
                        (TemplateDesign) gson.fromJson(jsonStr,
                              TemplateDesign.class);
               } else {
                  owner.hasError = true;
                  owner.errorMessage = "Something went wrong!";
               }
            } catch (Exception e) {
               e.printStackTrace();
               owner.hasError = true;
               owner.errorMessage = "Something went wrong!";
            }
            // Dispatched with code 14 whether or not the request succeeded. The callback side
            // tells the cases apart through item, hasError and errorMessage.
            DispatchTask runnable =
                  new DispatchTask(14,
                        owner, callback);
            owner.activity.runOnUiThread(
                  runnable);
         }
      }
   }
}
