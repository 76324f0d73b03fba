/*
 * Holds the result of one design fetch made by ApiFetchTask's non-zero mode: item on success, or
 * hasError with a fixed errorMessage.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model.TemplateDesign;

public final class ItemDetailLoader {

   public final Activity activity;
   public final AppPrefs params;

   public TemplateDesign item;
   public String errorMessage = null;
   public boolean hasError = false;


   public interface ItemDetailCallback {
   }


   public ItemDetailLoader(Activity activity,
                           AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }

}
