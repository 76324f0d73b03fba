package app.content.loader;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.access.AppPrefs;
import app.model.TemplateDesign;

/**
 * Appends TemplateDesign entries from datas. lastPage is replaced on each call, while items keeps
 * growing.
 */
public final class DataListLoader {
    public boolean failed = false;
    public final Activity activity;
    public final ArrayList<TemplateDesign> items = new ArrayList<>();
    public boolean lastPage = false;
    public Exception error = null;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final AppPrefs params;

    public interface DataListCallback {
        void onLoaded(ArrayList items, boolean failed, boolean lastPage, Exception error);
    }

    public DataListLoader(Activity activity, AppPrefs params, int firstValue,int secondValue,int thirdValue) {
        this.activity = activity;
        this.params = params;
        this.firstValue=firstValue;
        this.secondValue=secondValue;
        this.thirdValue=thirdValue;
    }
    public final void parseResponse(String encrypted) throws JSONException {
        JSONObject obj = new JSONObject(encrypted);
        // A missing isLastPage or datas key throws before any item is added. An empty array adds
        // nothing.
        lastPage = obj.getBoolean("isLastPage");
        JSONArray dataArray = obj.getJSONArray("datas");
        Gson gson = new Gson();
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject o = dataArray.getJSONObject(i);
            TemplateDesign data = (TemplateDesign) gson.fromJson(String.valueOf(o), TemplateDesign.class);
            items.add(data);
        }
    }
}
