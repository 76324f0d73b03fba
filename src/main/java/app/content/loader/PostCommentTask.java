/*
 * Sends a comment on an asset as a multipart form POST, then hands control back to the UI thread.
 * The constructor fixes type at 0. run builds the form from field names and values looked up
 * through the activity's helper, plus the asset id, type, title, subtitle and comments. It posts
 * the form with a new client and stores the reply's message on the shared PostState. The final
 * dispatch runs whether the request succeeded or failed.
 */
package app.content.loader;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

import app.access.ClientFactory;
import app.dispatch2.DispatchTask;
import app.model2.UserProfile;


import org.json.JSONObject;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class PostCommentTask implements Runnable {
    public final PostState owner;
    public final PostState.PostListener callback;

    public final int assetId;
    public final String comments;
    public final String subTitle;
    public final String title;
    public final int type;

    public PostCommentTask(PostState owner, int assetId, String title, String subTitle, String comments, PostState.PostListener callback) {
        super();
        this.owner = owner;
        // Always 0 for this constructor; the value is sent as the form's type field.
        this.type = 0;
        this.assetId = assetId;
        this.title = title;
        this.subTitle = subTitle;
        this.comments = comments;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int assetId = this.assetId;
        int type = this.type;
        String title = this.title;
        String subTitle = this.subTitle;
        String comments = this.comments;
        PostState state = owner;
        BaseActivity activity = state.activity;
        try {
            // execute below is a blocking OkHttp call, and Android rejects network access on the
            // main thread, so run must be started on a worker thread.
            OkHttpClient client = ClientFactory.createClient();
            MultipartBody.Builder fb = new MultipartBody.Builder();
            fb.setType(MultipartBody.FORM);
            fb.addFormDataPart(activity.helper.getPrefValue("param_1"), activity.helper.getPrefValue("param_1_v"));
            UserProfile profile = CraftyApp.getConfig(activity);
            // With no stored profile, the literal Anonymous is sent in place of a uid.
            String v = profile != null ? profile.uid : "Anonymous";

            fb.addFormDataPart(activity.helper.getPrefValue("param_78"), v);
            fb.addFormDataPart("asset_id", String.valueOf(assetId));
            fb.addFormDataPart("type", String.valueOf(type));
            fb.addFormDataPart("title", title);
            fb.addFormDataPart("sub_title", subTitle);
            fb.addFormDataPart("comments", comments);
            MultipartBody body = fb.build();


            Request.Builder rb = new Request.Builder();
            rb.url(activity.helper.getPrefValue("api_v20"));
            rb.post(body);
            Request request = rb.build();

            // the server's message is kept on the state for the callback
            ResponseBody response = client.newCall(request).execute().body();
            // A null body leaves state.message unchanged, so it keeps its initial null or whatever
            // a previous post wrote.
            if (response != null) {
                String responseStr = response.string();
                JSONObject json = new JSONObject(responseStr);
                json.getInt("success");
                state.message = json.getString("message");
            }
        } catch (Exception e) {
            // Any failure, including a network error, a reply that is not JSON or a missing key,
            // is only printed, and execution still reaches the dispatch below.
            e.printStackTrace();
        }
        // Posted after either outcome, so the UI side gets control back even when no message was
        // stored.
        activity.runOnUiThread(new DispatchTask(13, state, callback));
    }
}
