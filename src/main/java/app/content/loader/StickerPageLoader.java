package app.content.loader;

import android.app.Activity;

import com.bit.MainApplication;
import com.norriza.art.activities.StickerActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig;
import app.access.AppPrefs;
import app.model.TemplateGroup;
import app.model.DesignElement;
import app.util.ThreadUtils;

/**
 * Turns one response page into TemplateGroup entries. pageCount persists across calls, so null
 * slot spacing continues between pages.
 */
public final class StickerPageLoader {
    public boolean failed = false;
    public final Activity activity;
    public final ArrayList<TemplateGroup> stickers = new ArrayList<>();
    public final int pageSize;
    public boolean lastPage = false;
    public Exception error = null;
    public int pageCount = 0;
    public final AppPrefs params;

    public interface StickerPageCallback {
        void onLoaded(ArrayList stickers, boolean failed, boolean lastPage, Exception error);
    }

    public StickerPageLoader(StickerActivity activity, AppPrefs params) {
        this.activity = activity;
        this.params = params;
        MainApplication app = (MainApplication) activity.getApplication();
        AdConfig config = app.getAdConfig().config;
        // pageSize is the ad config's mini count when native recycler ads are enabled, otherwise
        // -1.
        pageSize = config != null && config.nativeRecyclerAdEnable ? config.nativeRecyclerMiniCount : -1;
    }

    public final void parseResponse(String encrypted) throws JSONException {
        // Sampled once per response. A destroyed or finishing activity still gets groups, but no
        // null slots.
        boolean destroyed = ThreadUtils.isDestroyed(activity), finishing = ThreadUtils.isFinishing(activity);
        JSONObject obj = new JSONObject(encrypted);
        lastPage = obj.getBoolean("isLastPage");
        JSONArray stickerArray = obj.getJSONArray(params.getPrefValue("param_7"));
        for (int i = 0; i < stickerArray.length(); i++) {
            JSONObject bao = stickerArray.getJSONObject(i);
            TemplateGroup go = new TemplateGroup();
            go.count = bao.getInt(params.getPrefValue("param_8"));
            go.name  = bao.getString(params.getPrefValue("param_9"));
            // The discarded read still throws on a missing key, which ends the page after the
            // groups already appended.
            bao.getString(params.getPrefValue("param_10"));
            ArrayList<DesignElement> colors = null;
            try {
                JSONArray colorArray = bao.getJSONArray(params.getPrefValue("param_61"));
                colors = new ArrayList<DesignElement>();
                for (int j = 0; j < colorArray.length(); j++) {
                    JSONObject colorJSON = colorArray.getJSONObject(j);
                    DesignElement co = new DesignElement();
                    co.text = colorJSON.getString(params.getPrefValue("param_12"));
                    co.fontSize = colorJSON.getInt(params.getPrefValue("param_13"));
                    // These reads are discarded, but a missing key throws inside the try, leaving
                    // this group's templates null instead of failing the page.
                    colorJSON.getInt(params.getPrefValue("param_62"));
                    colorJSON.getString(params.getPrefValue("param_63"));
                    co.fontName = colorJSON.getString(params.getPrefValue("param_64"));
                    co.imagePath = colorJSON.getString(params.getPrefValue("param_65"));
                    co.posX = colorJSON.getInt(params.getPrefValue("param_23"));
                    co.posY = colorJSON.getInt(params.getPrefValue("param_24"));
                    co.rotation = colorJSON.getInt(params.getPrefValue("param_66"));
                    co.bold = colorJSON.getInt(params.getPrefValue("param_25"))==1;
                    co.italic = colorJSON.getInt("latest")==1;
                    colors.add(co);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                colors = null;
            }
            go.templates = colors;
            // an empty (null) slot goes before every pageSize-th entry
            if (pageSize > 0 && pageCount!=0 && pageCount%pageSize==0 && (!destroyed && !finishing)) {
                stickers.add(null);
            }
            stickers.add(go);
            pageCount++;
        }
    }
}
