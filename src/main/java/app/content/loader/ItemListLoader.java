package app.content.loader;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.access.AppPrefs;
import app.model2.PurchaseRecord;

/**
 * Parses one page of purchase records; items is only appended to, so reusing an instance keeps
 * earlier pages.
 */
public final class ItemListLoader {
    public final Activity activity;
    public final Gson gson = new Gson();
    public final AppPrefs params;
    public final ArrayList<PurchaseRecord> items = new ArrayList<>();
    public final String key;
    public String message = "";
    public boolean hasNextPage = false;
    public boolean failed = false;

    public interface ItemListCallback {
        void onResult(boolean failed, String message, ArrayList<PurchaseRecord> items, boolean hasNextPage);
    }

    public ItemListLoader(Activity activity, String key, AppPrefs params) {
        this.activity = activity;
        this.key = key;
        this.params = params;
    }

    /**
     * A missing success, hasNextPage or message key throws before any record is added.
     */
    public final void parseResponse(String encrypted) throws Exception {
        JSONObject obj = new JSONObject(encrypted);
        boolean loaded = obj.getBoolean("success");
        hasNextPage = obj.getBoolean("hasNextPage");
        message = obj.getString("message");
        // data is read only when success is true; hasNextPage and message are stored either way.
        if (loaded) {
            JSONArray loadedArray = obj.getJSONArray("data");
            for (int i = 0; i < loadedArray.length(); i++) {
                String decrypted = String.valueOf(loadedArray.getJSONObject(i));
                PurchaseRecord record = (PurchaseRecord) gson.fromJson(decrypted, PurchaseRecord.class);
                items.add(record);
            }
        }
    }
}
