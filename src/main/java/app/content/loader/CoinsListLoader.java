/*
 * Holds the state for one page of a coin transaction history. load resets that state and starts a
 * UserPageFetchTask thread, which calls parseList with the server JSON and then reports back on
 * the UI thread.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.CoinTransaction;

public final class CoinsListLoader {

   public final Activity activity;
   public final AppPrefs params;

   public final ArrayList<CoinTransaction> items = new ArrayList<>();
   public Exception error = null;
   public boolean hasError = false;
   public boolean isLastPage = false;
   public long coins;

   public static interface CoinsListCallback {
      void onLoaded(boolean isLastPage, long coins,
              boolean hasError, ArrayList<CoinTransaction> items,
              Throwable error);
   }

   public CoinsListLoader(Activity activity,
                       AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }

   /**
    * Expects isLastPage, coins and a datas array. Each array entry is re-serialised and mapped to
    * CoinTransaction by Gson, then appended to items. A missing key throws, after any fields
    * already set stay set.
    */
   public final void parseList(String json) throws Exception {
      JSONObject root = new JSONObject(json);
      this.isLastPage = root.getBoolean("isLastPage");
      this.coins = root.getLong("coins");
      Gson gson =
            new Gson();
      JSONArray arr = root.getJSONArray("datas");

      for (int i = 0; i < arr.length(); ++i) {
         JSONObject o = arr.getJSONObject(i);
         CoinTransaction item = (CoinTransaction) gson.fromJson(o.toString(), CoinTransaction.class);
         this.items.add(item);
      }
   }

   public final void load(String userId, int page,
                     CoinsListCallback callback) {
      // The reset happens before the thread starts, so a new page is not mixed with the previous
      // one. isLastPage is left for parseList to overwrite.
      this.items.clear();
      this.coins = 0L;
      this.hasError = false;
      Thread thread =
            new Thread(new UserPageFetchTask(this,
                  userId, page,
                  callback));
      thread.start();
   }
}
