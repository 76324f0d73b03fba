/*
 * Fetches one page of a user's coin transactions for a CoinsListLoader on the worker thread that
 * load starts. It feeds the raw JSON to parseList, then posts a ViolationTask with the loader and
 * callback to the UI thread. Unlike ApiFetchTask, the response is parsed as it arrives, with no
 * decrypt step.
 */
package app.content.loader;


import app.access.AppPrefs;
import app.access.ClientFactory;
import app.fragment.violation.ViolationTask;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class UserPageFetchTask implements Runnable {

   public final CoinsListLoader loader;
   public final String userId;
   public final int page;
   public final CoinsListLoader.CoinsListCallback callback;

   public UserPageFetchTask(CoinsListLoader loader, String userId, int page,
                              CoinsListLoader.CoinsListCallback callback) {
      this.loader = loader;
      this.userId = userId;
      this.page = page;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String userId = this.userId;
      int page = this.page;
      CoinsListLoader owner = this.loader;
      AppPrefs prefs = owner.params;
      CoinsListLoader.CoinsListCallback callback = this.callback;
      try {
         OkHttpClient client = ClientFactory.createClient();

         MediaType type =
               MediaType.get("application/x-www-form-urlencoded");
         // With page 3 and user id u1, the body ends &user_id=u1&page=3; neither value is
         // URL-encoded.
         String body =
               prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v")
                     + "&user_id=" + userId
                     + "&page=" + page;

         RequestBody reqBody = RequestBody
               .create(
                     body,
                     type);

         Request.Builder builder =
               new Request.Builder();
         builder.url(
               prefs.getPrefValue("api_v14"));
         builder.method("POST", reqBody);
         builder.addHeader("Content-Type",
               "application/x-www-form-urlencoded");
         Request request = builder.build();
         Call httpCall =
               client.newCall(request);
         ResponseBody response = httpCall.execute().body();
         if (response != null) {
            String json = response.string();
            owner.parseList(json);
         } else {
            // A missing body leaves hasError at the false that load set, so the callback sees an
            // empty list and no error.
            owner.error = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Parse errors land here too, after parseList may already have added some entries.
         owner.hasError = true;
         owner.error = e;
      }
      // Posted after both outcomes, so the callback runs once per fetch.
      ViolationTask runnable =
            new ViolationTask(14, owner,
                  callback);
      owner.activity.runOnUiThread(
            runnable);
   }
}
