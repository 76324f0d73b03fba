package app.content.loader;

import android.app.Activity;

import com.bit.MainApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig;
import app.access.AppPrefs;
import app.model.DesignItem;
import app.util.ThreadUtils;

/**
 * Builds DesignItem entries from one response page. pageCount persists across calls, so null slot
 * spacing continues between pages.
 */
public final class TemplatePageLoader {
    public boolean failed = false;
    public final Activity activity;
    public final ArrayList<DesignItem> templates = new ArrayList<>();
    public final int pageSize;
    public boolean lastPage = false;
    public Exception error = null;
    public int pageCount = 0;
    public final AppPrefs params;

    public interface TemplatePageCallback {
        void onLoaded(ArrayList templates, boolean failed, boolean lastPage, Exception error);
    }

    public TemplatePageLoader(Activity activity, AppPrefs params) {
        this.activity = activity;
        this.params = params;
        MainApplication app = (MainApplication) activity.getApplication();
        AdConfig config = app.getAdConfig().config;
        // Uses nativeRecyclerFullCount when native recycler ads are enabled, otherwise -1.
        pageSize = config != null && config.nativeRecyclerAdEnable ? config.nativeRecyclerFullCount : -1;
    }

    public final void parseResponse(String encrypted) throws JSONException {
        // Checked once per response. A destroyed or finishing activity still gets items, but no
        // null slots.
        boolean destroyed = ThreadUtils.isDestroyed(activity), finishing = ThreadUtils.isFinishing(activity);
        JSONObject obj = new JSONObject(encrypted);
        lastPage = obj.getBoolean("isLastPage");
        JSONArray templateArray = obj.getJSONArray(params.getPrefValue("param_67"));
        for (int i = 0; i < templateArray.length(); i++) {
            JSONObject bao = templateArray.getJSONObject(i);
            DesignItem color = new DesignItem();
            color.content = bao.getString(params.getPrefValue("param_12"));
            color.kind = bao.getInt(params.getPrefValue("param_13"));
            // These reads are discarded, but a missing key still throws, which stops the page
            // after the items already appended.
            bao.getInt(params.getPrefValue("param_68"));
            bao.getString(params.getPrefValue("param_69"));
            color.fontFamily = bao.getString(params.getPrefValue("param_70"));
            color.colorHex = bao.getString(params.getPrefValue("param_71"));
            color.size = bao.getInt(params.getPrefValue("param_72"));
            color.posX = bao.getInt(params.getPrefValue("param_23"));
            color.posY = bao.getInt(params.getPrefValue("param_24"));
            color.bold = bao.getInt(params.getPrefValue("param_25"))==1;
            color.italic = bao.getInt("latest")==1;
            // an empty (null) slot goes before every pageSize-th entry
            if (pageSize > 0 && pageCount!=0 && pageCount%pageSize==0 && (!destroyed && !finishing)) {
                templates.add(null);
            }
            templates.add(color);
            pageCount++;
        }
    }
}
