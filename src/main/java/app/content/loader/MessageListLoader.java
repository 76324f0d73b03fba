/*
 * Turns a chat history reply into FileRecord entries in messages, one per element of the data
 * array, for the MessageListCallback to receive.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.pdf.data.FileRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.norriza.art.activities.BaseActivity;

public final class MessageListLoader {

   public final Activity activity;
   public final AppPrefs params;

   public final ArrayList<FileRecord> messages = new ArrayList<>();
   public Exception error = null;
   public boolean hasError = false;


   public static interface MessageListCallback {
      /** The chat history request has ended (UI thread): the loaded messages, or hasError. */
      void onMessagesLoaded(ArrayList<FileRecord> messages, boolean hasError, Exception error);
   }


   public MessageListLoader(BaseActivity activity,
                         AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }

   /**
    * FileRecord fields are reused for message data as they stand. label holds the text or the file
    * link, checked marks a file, visible marks a message from the user, width and height come from
    * pref-named keys, and mimeType holds created_at. Messages accumulate across calls.
    */
   public final void parseMessages(String json) throws JSONException {
      JSONArray arr = new JSONObject(json)
            .getJSONArray("data");
      for (int i = 0; i < arr.length(); ++i) {
         JSONObject o = arr.getJSONObject(i);
         FileRecord item = new FileRecord();
         String url =
               o.getString("url");
         boolean isFile =
               o.getInt("is_file") == 1;
         boolean fromUser =
               o.getInt("from_user") == 1;
         // file messages carry the base url in front of the file name
         item.label =
               isFile ? new StringBuilder(url)
                     .append(o.getString("message"))
                     .toString() :
                     o.getString("message");
         item.checked = isFile;
         item.visible = fromUser;
         item.width =
               o.getInt(this.params.getPrefValue("param_23"));
         item.height =
               o.getInt(this.params.getPrefValue("param_24"));
         item.mimeType =
               o.getString("created_at");
         this.messages.add(item);
      }
   }


   /** Set once the history request has finished; cleared before each load. */
   public boolean loaded;
}
