package app.content.loader;

import android.app.Activity;

import com.bit.MainApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig;
import app.access.AppPrefs;
import app.model.DesignElement;
import app.util.ThreadUtils;

/**
 * pageSize is the caller's value, sent in requests as element_type. perPage comes from the ad
 * config, sets null slot spacing, and is -1 when native recycler ads are off.
 */
public final class ElementPageLoader {
    public boolean failed = false;
    public final Activity activity;
    public final ArrayList<DesignElement> elements = new ArrayList<>();
    public final int pageSize;
    public boolean lastPage = false;
    public Exception error = null;
    public int count = 0;
    public interface ElementPageCallback {
        void onLoaded(ArrayList elements, boolean failed, boolean lastPage, Exception error);
    }
    public final AppPrefs params;
    public final int perPage;

    public ElementPageLoader(Activity activity, int pageSize, AppPrefs params) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.params = params;
        MainApplication app = (MainApplication) activity.getApplication();
        AdConfig config = app.getAdConfig().config;
        perPage = config != null && config.nativeRecyclerAdEnable ? config.nativeRecyclerFullCount : -1;
    }

    public final void parseResponse(String encrypted) throws JSONException {
        // Sampled once per response. A destroyed or finishing activity still gets elements, but no
        // null slots.
        boolean destroyed = ThreadUtils.isDestroyed(activity), finishing = ThreadUtils.isFinishing(activity);
        JSONObject obj = new JSONObject(encrypted);
        lastPage = obj.getBoolean("isLastPage");
        JSONArray elementsArray = obj.getJSONArray(params.getPrefValue("param_85"));
        for (int i = 0; i < elementsArray.length(); i++) {
            JSONObject bao = elementsArray.getJSONObject(i);
            DesignElement co = new DesignElement();
            co.text = bao.getString(params.getPrefValue("param_12"));
            co.fontSize = bao.getInt(params.getPrefValue("param_13"));
            // These reads are discarded, but a missing key still throws, which stops the page
            // after the elements already added.
            bao.getInt(params.getPrefValue("param_62"));
            bao.getString(params.getPrefValue("param_63"));
            co.fontName = bao.getString(params.getPrefValue("param_64"));
            co.imagePath = bao.getString(params.getPrefValue("param_65"));
            co.posX = bao.getInt(params.getPrefValue("param_23"));
            co.posY = bao.getInt(params.getPrefValue("param_24"));
            co.rotation = bao.getInt(params.getPrefValue("param_66"));
            co.bold = bao.getInt(params.getPrefValue("param_25"))==1;
            co.italic = bao.getInt("latest")==1;
            // an empty (null) slot goes before every perPage-th entry
            if (perPage > 0 && count!=0 && count%perPage==0 && (!destroyed && !finishing)) {
                elements.add(null);
            }
            elements.add(co);
            count++;
        }
    }
}
