package app.helpers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.access.ClientFactory;
import app.dispatch2.DispatchTask2;
import app.models.PriceItem;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import ui.activity.BaseActivity;

/**
 * Loads the custom order price list (base price, per page, PSD file, express delivery...) in the
 * given currency, or the user's own when null. The items are parsed on the UI thread by
 * app.dispatch2.DispatchTask2 7, which hands them to the OrderCallback.
 */
public final class OrderFetcher {
    public final BaseActivity owner;
    public final ArrayList<PriceItem> orderList = new ArrayList<>();
    public JSONArray items;
    public boolean success = false;
    public String message;
    public String currency;
    public String currencySymbol;

    public OrderFetcher(BaseActivity owner) {
        this.owner = owner;
    }

    public final void fetch(String currencyCode, OrderCallback callback) {
        success = false;
        message = null;
        items = null;
        orderList.clear();
        new Thread(() -> {
            try {
                OkHttpClient client = ClientFactory.createClient();
                MultipartBody.Builder form = new MultipartBody.Builder();
                form.setType(MultipartBody.FORM);
                form.addFormDataPart(owner.helper.getPrefValue("param_1"), owner.helper.getPrefValue("param_1_v"));
                if (currencyCode != null) {
                    form.addFormDataPart("currency", currencyCode);
                }
                Request.Builder request = new Request.Builder();
                request.url(owner.helper.getPrefValue("api_v10"));
                request.post(form.build());
                ResponseBody body = client.newCall(request.build()).execute().body();
                if (body != null) {
                    JSONObject json = new JSONObject(body.string());
                    success = json.getInt("success") == 1;
                    if (success) {
                        currency = json.getString("currency");
                        currencySymbol = json.getString("currencySymbol");
                        items = json.getJSONArray("datas");
                    } else {
                        message = json.getString("message");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
                message = "Something went wrong!";
            }
            owner.runOnUiThread(new DispatchTask2(7, this, callback));
        }).start();
    }

    public interface OrderCallback {
        void onResult(boolean success, String message, String currencyCode, String currencySymbol, ArrayList list);
    }
}
