package app.dispatch2;

import org.json.JSONObject;

import app.access.ClientFactory;
import app.dispatch.TaskDispatcher;
import app.helpers.MessageHolder;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import ui.activity.BaseActivity;

/**
 * Background request of the custom-order screen; kind picks the job. Kind 1 (the only one used,
 * by app.poster.sticker.LayerActionHandler) deletes a reference image already on the server from
 * an order: the outcome lands in the MessageHolder and is handled on the UI thread by
 * app.dispatch.TaskDispatcher 15, which removes the image from the list on success.
 * The request is the app's remove-image request ("api_v17": the param_78 user, id, path), the
 * same one app.content.loader.ApiPostTask sends for the brand kit images.
 */
public final class Http2Stream implements Runnable {
    public final MessageHolder holder;
    /** The order's record id. */
    public final String recordId;
    /** The user the order belongs to. */
    public final String userId;
    /** The image's name on the server. */
    public final String path;
    public final MessageHolder.Callback callback;
    public final int kind;

    public Http2Stream(MessageHolder holder, String recordId, String userId, String path, MessageHolder.Callback callback, int kind) {
        this.holder = holder;
        this.recordId = recordId;
        this.userId = userId;
        this.path = path;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MessageHolder holder = this.holder;
        BaseActivity activity = holder.owner;
        try {
            OkHttpClient client = ClientFactory.createClient();
            MultipartBody.Builder form = new MultipartBody.Builder();
            form.setType(MultipartBody.FORM);
            form.addFormDataPart(activity.helper.getPrefValue("param_1"), activity.helper.getPrefValue("param_1_v"));
            form.addFormDataPart(activity.helper.getPrefValue("param_78"), userId);
            form.addFormDataPart("id", recordId);
            form.addFormDataPart("path", path);
            Request.Builder request = new Request.Builder();
            request.url(activity.helper.getPrefValue("api_v17"));
            request.post(form.build());
            ResponseBody body = client.newCall(request.build()).execute().body();
            if (body != null) {
                JSONObject json = new JSONObject(body.string());
                holder.success = json.getInt("success") == 1;
                holder.message = json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.success = false;
            holder.message = "Something went wrong!";
        }
        // Posted whatever the outcome, so the screen always hears back.
        activity.runOnUiThread(new TaskDispatcher(15, holder, callback));
    }
}
