package app.helpers;

import org.json.JSONObject;

import app.access.ClientFactory;
import app.callback.EventDispatcher;
import app.fragment.violation.ViolationTask;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import ui.activity.BaseActivity;

/**
 * Cancels a custom order on the server; the outcome lands in the StatusHolder and is shown on the
 * UI thread by ViolationTask 11.
 */
public final class ApiRequestTask implements Runnable {
    public final StatusHolder state;
    public final String recordId;
    public final String orderId;
    public final String userId;
    public final EventDispatcher callback;

    public ApiRequestTask(StatusHolder state, String recordId, String orderId, String userId, EventDispatcher callback) {
        this.state = state;
        this.recordId = recordId;
        this.orderId = orderId;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseActivity activity = state.owner;
        try {
            OkHttpClient client = ClientFactory.createClient();
            MultipartBody.Builder form = new MultipartBody.Builder();
            form.setType(MultipartBody.FORM);
            form.addFormDataPart(activity.helper.getPrefValue("param_1"), activity.helper.getPrefValue("param_1_v"));
            form.addFormDataPart(activity.helper.getPrefValue("param_78"), userId);
            form.addFormDataPart("id", recordId);
            form.addFormDataPart("order_id", orderId);
            Request.Builder request = new Request.Builder();
            request.url(activity.helper.getPrefValue("api_v8"));
            request.post(form.build());
            ResponseBody body = client.newCall(request.build()).execute().body();
            if (body != null) {
                JSONObject json = new JSONObject(body.string());
                state.success = json.getInt("success") == 1;
                state.message = json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
            state.success = false;
            state.message = "Something went wrong!";
        }
        activity.runOnUiThread(new ViolationTask(11, state, callback));
    }
}
