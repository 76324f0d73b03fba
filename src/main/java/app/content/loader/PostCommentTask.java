package app.content.loader;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;

import app.access.ClientFactory;
import app.dispatch2.DispatchTask;
import app.model2.UserProfile;

import comment.CommentCallback;

import org.json.JSONObject;

/**
 * Posts a comment as a form body. The callback is dispatched on the UI thread whether or not the
 * request succeeded.
 */
public final class PostCommentTask implements Runnable {
    public final PostState owner;
    public final PostState.PostListener callback;

    public final int assetId;
    public final String comments;
    public final String subTitle;
    public final String title;
    public final int type;

    public PostCommentTask(PostState owner, int assetId, String title, String subTitle, String comments, CommentCallback callback) {
        super();
        this.owner = owner;
        // Every comment posted through this constructor is sent with type 0.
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
            xj.v_2 client = ClientFactory.createClient();
            xj.u_2.a_2 fb = new xj.u_2.a_2();
            fb.d(xj.u_2.f);
            fb.a(activity.helper.getString("param_1"), activity.helper.getString("param_1_v"));
            UserProfile profile = ((CraftyApp) activity.getApplicationContext()).userProfile;
            // A signed-out user is sent as "Anonymous" in place of a uid.
            String v = profile != null ? profile.uid : "Anonymous";

            fb.a(activity.helper.getString("param_78"), v);
            fb.a("asset_id", String.valueOf(assetId));
            fb.a("type", String.valueOf(type));
            fb.a("title", title);
            fb.a("sub_title", subTitle);
            fb.a("comments", comments);
            xj.u_2 body = fb.c();


            xj.x_2.a_2 rb = new xj.x_2.a_2();
            rb.f(activity.helper.getString("api_v20"));
            rb.e(body);
            xj.x_2 request = rb.b();

            // the server's message is kept on the state for the callback
            xj.d0_2 response = new bk.e_2(client, request, false).f().g;
            if (response != null) {
                String responseStr = response.n();
                JSONObject json = new JSONObject(responseStr);
                // A missing success or message key throws here, which leaves state.message as it
                // was.
                json.getInt("success");
                state.message = json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs on every path. After a failure or an empty response, state.message keeps its
        // earlier value.
        activity.runOnUiThread(new DispatchTask(13, state, callback));
    }
}
