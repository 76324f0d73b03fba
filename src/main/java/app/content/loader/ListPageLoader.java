/*
 * Collects design listings page by page. ApiFetchTask mode 0 sends the request using this loader's
 * reference width, height and flag, then calls parsePage, which appends to items and updates
 * isLastPage.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model.TemplateDesign;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListPageLoader {

   public final Activity activity;
   public final AppPrefs params;
   public final int refWidth;
   public final int refHeight;
   public final int useRef;
   public final String order;

   public final ArrayList<TemplateDesign> items = new ArrayList<>();
   public Exception error = null;
   public boolean hasError = false;
   public boolean isLastPage = false;


   public interface ListPageCallback {
      void onLoaded(
            ArrayList items,
            boolean isLastPage,
            boolean hasError,
            Exception error);
   }


   public ListPageLoader(Activity activity,
                         AppPrefs prefs, int refWidth, int refHeight, int useRef,
                         String order) {
      this.activity = activity;
      this.params = prefs;
      this.refWidth = refWidth;
      this.refHeight = refHeight;
      this.useRef = useRef;
      this.order = order;
   }

   /**
    * tagId and pageCount are the task's value and page. items is never cleared here, so each
    * parsed page adds to what earlier pages left.
    */
   public final void parsePage(int tagId, int pageCount, String json)
         throws JSONException {
      JSONObject root = new JSONObject(json);
      this.isLastPage = root.getBoolean("isLastPage");
      JSONArray arr = root.getJSONArray("datas");
      Gson gson =
            new Gson();
      for (int i = 0; i < arr.length(); ++i) {
         JSONObject o = arr.getJSONObject(i);
         ArrayList<TemplateDesign> list = this.items;
         // the first page of a tagged list starts with a size-only placeholder
         if (tagId > 0 && i == 0 && pageCount == 1
               && this.order.equals("first")) {
            TemplateDesign placeholder = new TemplateDesign();
            placeholder.isSelected = true;
            placeholder.width =
                  o.getInt("width");
            placeholder.height =
                  o.getInt("height");
            list.add(placeholder);
         }
         TemplateDesign design = (TemplateDesign) gson.fromJson(String.valueOf(o), TemplateDesign.class);
         // Parsed designs are set unselected, so only the placeholder carries isSelected.
         design.isSelected = false;
         list.add(design);
      }
   }

}
