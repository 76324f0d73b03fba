/*
 * Holds an activity, its prefs and a result text, with TextCallback.onText as the single method
 * for passing a text to a listener.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;

public final class TextLoader {

   public final Activity activity;
   public final AppPrefs params;

   public String text = null;


   public static interface TextCallback {
      void onText(String text);
   }


   public TextLoader(Activity activity, AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }
}
