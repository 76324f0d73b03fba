/*
 * Builds a list of downloadable fonts from a JSON catalog text. parseFonts reads a base path from
 * the root and one record per element of the font_data array, with most field names looked up
 * through config rather than fixed. Each record becomes a MediaInfo appended to fonts and keyed by
 * its label, so callers can find a font by label or by position.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.indexed.IndexedList;
import app.model.MediaInfo;

import com.norriza.art.activities.EditPosterActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FontCatalog {

    public final IndexedList<MediaInfo> fonts;
    public final Activity activity;
    public final AppPrefs config;
    public String selected = null;
    public boolean loaded = false;

    public interface FontCatalogCallback {}

    public FontCatalog(EditPosterActivity activity, AppPrefs config) {
        this.fonts = new IndexedList<>();
        this.activity = activity;
        this.config = config;
    }

    public final void parseFonts(String text) throws JSONException {
        JSONObject root = new JSONObject(text);
        AppPrefs cfg = this.config;
        String basePath = root.getString(cfg.getPrefValue("param_12"));
        JSONArray array = root.getJSONArray("font_data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            // Any missing field makes getString throw JSONException out of the method, and the
            // records added before it stay in fonts.
            String fontName = obj.getString(cfg.getPrefValue("param_73"));
            String ext = obj.getString(cfg.getPrefValue("param_74"));
            String relPath = obj.getString(cfg.getPrefValue("param_75"));
            String family = obj.getString(cfg.getPrefValue("param_76"));
            if (obj.has(cfg.getPrefValue("param_25"))) {
                obj.getInt(cfg.getPrefValue("param_25"));
            }
            MediaInfo entry = new MediaInfo();
            // Example: name Lato with ext ttf gives the label Lato.ttf, and value joins the base
            // path and the relative path with no separator added.
            entry.label = fontName + "." + ext;
            entry.value = basePath + relPath;
            entry.source = family;
            String key = entry.label;
            IndexedList<MediaInfo> list = this.fonts;
            HashMap<String, Integer> map = list.registeredKeys;
            // The next index is the key count before insertion, so entries get 0, 1, 2 in order
            // while labels are distinct.
            int index = map.size();
            map.put(key, Integer.valueOf(index));
            list.valuesByIndex.put(index, entry);
        }
    }
}
