/*
 * Holds the outcome of one feedback submission. Its request runs in ApiPostTask kind 0, which sets
 * message only when the server reports success.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.callbacks4.MultiCallback;
import app.model2.UserProfile;
import app.pdf.data.FileRecord;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

public final class FeedbackSender {

   public final Activity activity;
   public final AppPrefs params;

   public String message = null;
   public FileRecord reply = null;


   public static interface FeedbackTag {
   }

   public static interface FeedbackCallback {
      void onSent(FileRecord data);
   }


   public FeedbackSender(Activity activity, AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }

   /**
    * Shows the activity's dialog, clears earlier results and starts the post on a new thread. The
    * message becomes the extraId appended to the report, and the user id travels in the path slot;
    * the user id is empty when no profile is stored.
    */
   public static void send(BaseActivity activity, String message, String rating) {
      activity.showDialog();
      UserProfile info = ((CraftyApp) activity.getApplicationContext()).analytics;
      String userId = info != null ? info.uid : "";
      FeedbackSender sender =
            new FeedbackSender(activity, activity.helper);
      MultiCallback callback =
            new MultiCallback(activity,
                  25);
      sender.reply = null;
      sender.message = null;
      Thread thread = new Thread(new ApiPostTask(sender,
            rating, message, userId, "api_10", callback, 0));
      thread.start();
   }
}
