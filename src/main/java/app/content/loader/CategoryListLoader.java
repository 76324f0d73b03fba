package app.content.loader;

import android.app.Activity;

import com.google.gson.Gson;
import com.norriza.art.CraftyApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.access.AppPrefs;
import app.model.TemplateCategory;
import app.model.TemplateDesign;

/**
 * Fills two separate lists, one from cats and one from datas. Both are only appended to across
 * calls.
 */
public final class CategoryListLoader {
    public final Activity activity;
    public final ArrayList<TemplateCategory> categories = new ArrayList<>();
    public final ArrayList<TemplateCategory> datas = new ArrayList<>();
    public Exception error;
    public boolean failed = false;
    public boolean lastPage = false;
    public int count;
    public final AppPrefs params;

    public interface CategoryListCallback {
        void onLoaded(ArrayList<TemplateCategory> categories, ArrayList<TemplateCategory> datas, boolean lastPage, boolean failed, Exception error);
    }
    public CategoryListLoader(Activity activity, AppPrefs params) {
        this.activity = activity;
        this.params = params;
    }

    public final void parseResponse(String encrypted) throws JSONException {
        JSONObject obj = new JSONObject(encrypted);
        // count is stored as sent and is not checked against the list sizes.
        count = obj.getInt("count");
        lastPage = obj.getBoolean("isLastPage");
        Gson gson = new Gson();
        JSONArray categoryArray = obj.getJSONArray("cats");
        // Both arrays are fetched before parsing, so a missing one throws before either list
        // grows.
        JSONArray dataArray = obj.getJSONArray("datas");
        for (int i = 0; i < categoryArray.length(); i++) {
            JSONObject o = categoryArray.getJSONObject(i);
            TemplateCategory category = (TemplateCategory) gson.fromJson(String.valueOf(o), TemplateCategory.class);
            categories.add(category);
        }
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject o = dataArray.getJSONObject(i);
            TemplateCategory category = (TemplateCategory) gson.fromJson(String.valueOf(o), TemplateCategory.class);
            datas.add(category);
            // The template names are the search screen's suggestions, each once however often
            // home loads (a turn of the phone loads it again).
            ArrayList<String> names = ((CraftyApp) activity.getApplicationContext()).names;
            for (TemplateDesign template : category.templates) {
                if (!names.contains(template.templateName)) {
                    names.add(template.templateName);
                }
            }
        }
    }
}
