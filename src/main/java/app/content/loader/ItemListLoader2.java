/*
 * Parses one page of text and image elements from server JSON into DesignElement objects, appends
 * them to items and records isLastPage.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model.DesignElement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListLoader2 {

   public final Activity activity;
   public final AppPrefs params;

   public final ArrayList<DesignElement> items = new ArrayList<>();
   public Exception error = null;
   public boolean hasError = false;
   public boolean isLastPage = false;


   public interface ItemListCallback {
      void onLoaded(
            ArrayList items,
            boolean isLastPage,
            boolean hasError,
            Exception error);
   }


   public ItemListLoader2(Activity activity,
                          AppPrefs params) {
      this.activity = activity;
      this.params = params;
   }

   /**
    * Most JSON key names are looked up in params at parse time, so the reply must use the stored
    * pref values as keys. Every key read must exist, or getString and getInt throw JSONException.
    * In that case items keeps the entries added before the failing one, and nothing here clears
    * items between calls.
    */
   public final void parsePage(String json) throws JSONException {
      JSONObject root = new JSONObject(json);
      this.isLastPage = root.getBoolean("isLastPage");
      AppPrefs p = this.params;
      JSONArray arr = root.getJSONArray(
            p.getPrefValue("param_67"));
      for (int i = 0; i < arr.length(); ++i) {
         JSONObject o = arr.getJSONObject(i);
         DesignElement item = new DesignElement();
         item.text = o.getString(
               p.getPrefValue("param_12"));
         item.fontSize = o.getInt(
               p.getPrefValue("param_13"));
         o.getInt(
               p.getPrefValue("param_62"));
         o.getString(
               p.getPrefValue("param_63"));
         item.fontName = o.getString(
               p.getPrefValue("param_64"));
         item.imagePath = o.getString(
               p.getPrefValue("param_65"));
         item.posX = o.getInt(
               p.getPrefValue("param_23"));
         item.posY = o.getInt(
               p.getPrefValue("param_24"));
         item.rotation = o.getInt(
               p.getPrefValue("param_66"));
         // bold and italic come from integer flags, and only 1 means true. italic is read from the
         // literal key latest rather than from a pref-provided name.
         item.bold = o.getInt(
               p.getPrefValue("param_25")) == 1;
         item.italic = o.getInt("latest") == 1;
         this.items.add(item);
      }
   }

}
