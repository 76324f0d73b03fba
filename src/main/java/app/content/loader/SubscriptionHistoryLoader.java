/*
 * Parses the subscription screen reply into a current plan and a purchase history, each given
 * either as data or as a message text, plus the colours for both sections.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import response.ParsedResponse;

public final class SubscriptionHistoryLoader {

   public final Activity activity;
   public final AppPrefs params;

   public final ArrayList<ParsedResponse> historyList = new ArrayList<>();
   public ParsedResponse currentPlan;
   public boolean hasHistory = false;
   public String current = null;
   public String history = null;
   public String currentColor = null;
   public String historyColor = null;


   public static interface SubscriptionHistoryCallback {
   }


   public SubscriptionHistoryLoader(Activity activity,
                                         AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }

   /**
    * The two flags decide how the same keys are read. With hasCurrentPlan false, the current key
    * is text; otherwise the whole root goes to ParsedResponse.fromJson. With hasHistory false,
    * history is text; otherwise the history key holds an array.
    */
   public final void parseSubscriptions(String json) throws Exception {
      JSONObject root = new JSONObject(json);
      boolean hasCurrentPlan = root.getBoolean("hasCurrentPlan");
      boolean hasHistoryEntries = root.getBoolean("hasHistory");
      this.currentColor = root.getString("currentColor");
      this.historyColor = root.getString("historyColor");
      if (!hasCurrentPlan) {
         this.current = root.getString("current");
      } else {
         this.currentPlan = ParsedResponse.fromJson(root);
      }
      if (!hasHistoryEntries) {
         this.history = root.getString("history");
      } else {
         JSONArray arr = root.getJSONArray("history");
         // Each entry becomes a ParsedResponse whose fields are all kept as strings, amount and
         // dates included. Entries append to historyList, which is never cleared here.
         for (int i = 0; i < arr.length(); ++i) {
            JSONObject o = arr.getJSONObject(i);
            ParsedResponse item = new ParsedResponse();
            item.packageName =
                  o.getString("package_name");
            item.transactionId =
                  o.getString("transaction_id");
            item.amount =
                  o.getString("amount");
            item.method =
                  o.getString("method");
            item.purchaseDate =
                  o.getString("purchase_date");
            item.validity =
                  o.getString("validity");
            item.status =
                  o.getString("status");
            item.color =
                  o.getString("color");
            this.historyList.add(item);
         }
      }
   }
}
