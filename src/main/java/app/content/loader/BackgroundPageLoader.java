package app.content.loader;

import android.app.Activity;

import com.bit.MainApplication;
import com.norriza.art.activities.BackgroundActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig;
import app.access.AppPrefs;
import app.model.DesignGroup;
import app.model.DesignItem;
import app.util.ThreadUtils;

/**
 * Turns one response page into DesignGroup entries. pageCount carries across calls, so null slot
 * spacing continues from the previous page.
 */
public final class BackgroundPageLoader {
    public boolean failed = false;
    public final Activity activity;
    public final ArrayList<DesignGroup> pages = new ArrayList<>();
    public final int pageSize;
    public boolean lastPage = false;
    public Exception error = null;
    public int pageCount = 0;
    public final AppPrefs params;

    public interface BackgroundPageCallback {
        void onLoaded(ArrayList backgrounds, boolean failed, boolean lastPage, Exception error);
    }

    public BackgroundPageLoader(BackgroundActivity activity, AppPrefs params) {
        this.activity = activity;
        this.params = params;
        MainApplication app = (MainApplication) activity.getApplication();
        AdConfig config = app.getAdConfig().config;
        // pageSize comes from the ad config only when native recycler ads are enabled; otherwise
        // it is -1.
        pageSize = config != null && config.nativeRecyclerAdEnable ? config.nativeRecyclerMiniCount : -1;
    }

    public final void parseResponse(String encrypted) throws JSONException {
        // Read once per response. If the activity is destroyed or finishing, groups are still
        // added but no null slots are.
        boolean destroyed = ThreadUtils.isDestroyed(activity), finishing = ThreadUtils.isFinishing(activity);
        JSONObject obj = new JSONObject(encrypted);
        lastPage = obj.getBoolean("isLastPage");
        JSONArray backgroundArray = obj.getJSONArray(params.getPrefValue("param_7"));
        for (int i = 0; i < backgroundArray.length(); i++) {
            JSONObject bao = backgroundArray.getJSONObject(i);
            DesignGroup bo = new DesignGroup();
            bo.count = bao.getInt(params.getPrefValue("param_8"));
            bo.name  = bao.getString(params.getPrefValue("param_9"));
            // The result is discarded, but a missing key still throws and stops the page. Groups
            // already added from this page stay in pages.
            bao.getString(params.getPrefValue("param_10"));
            ArrayList<DesignItem> colors = null;
            try {
                JSONArray colorArray = bao.getJSONArray(params.getPrefValue("param_67"));
                colors = new ArrayList<DesignItem>();
                for (int j = 0; j < colorArray.length(); j++) {
                    JSONObject colorJSON = colorArray.getJSONObject(j);
                    DesignItem co = new DesignItem();
                    co.content = colorJSON.getString(params.getPrefValue("param_12"));
                    co.kind = colorJSON.getInt(params.getPrefValue("param_13"));
                    // These values are discarded, but a missing key throws inside the try, so the
                    // group gets null designs instead of failing the page.
                    colorJSON.getInt(params.getPrefValue("param_68"));
                    colorJSON.getString(params.getPrefValue("param_69"));
                    co.fontFamily = colorJSON.getString(params.getPrefValue("param_70"));
                    co.colorHex = colorJSON.getString(params.getPrefValue("param_71"));
                    co.size = colorJSON.getInt(params.getPrefValue("param_72"));
                    co.posX = colorJSON.getInt(params.getPrefValue("param_23"));
                    co.posY = colorJSON.getInt(params.getPrefValue("param_24"));
                    co.bold = colorJSON.getInt(params.getPrefValue("param_25"))==1;
                    co.italic = colorJSON.getInt("latest")==1;
                    colors.add(co);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                colors = null;
            }
            bo.designs = colors;
            // an empty (null) slot goes before every pageSize-th entry
            if (pageSize > 0 && pageCount!=0 && pageCount%pageSize==0 && (!destroyed && !finishing)) {
                pages.add(null);
            }
            pages.add(bo);
            pageCount++;
        }
    }
}
