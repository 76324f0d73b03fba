package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import com.norriza.art.activities.BaseActivity;

/**
 * Holds an activity, its prefs and a text result that stays null until assigned. The constructor
 * requires a BaseActivity.
 */
public final class SimpleLoader {

   public final Activity activity;
   public final AppPrefs params;

   public String text = null;


   public static interface SimpleCallback {
      /** The background job is done; loader.text holds the server's message, or null. */
      void onSaved(SimpleLoader loader);
   }


   public SimpleLoader(BaseActivity activity,
                       AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }
}
