package app.content.loader;

import app.access.AppPrefs;
import app.access.ClientFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Loads the support chat history of a user (Contact us) on a worker thread: a form POST with the
 * app key and the user id, whose JSON answer ({data: [...]}) goes to loader.parseMessages. A failure
 * sets loader.hasError and loader.error. loader.loaded is set when the request has ended, and the
 * callback then gets the list on the UI thread.
 */
public final class MessageListTask implements Runnable {
    /**
     * Remote-config key of the chat history url. The code that named it is not in the tree; api_v5
     * is one of the two unused keys of the user endpoints (api_v1 ... api_v24).
     */
    public static final String HISTORY_URL_KEY = "api_v5";

    public final MessageListLoader loader;
    public final String userId;
    public final MessageListLoader.MessageListCallback callback;

    public MessageListTask(MessageListLoader loader, String userId, MessageListLoader.MessageListCallback callback) {
        this.loader = loader;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MessageListLoader loader = this.loader;
        AppPrefs prefs = loader.params;
        loader.hasError = false;
        loader.error = null;
        try {
            OkHttpClient client = ClientFactory.createClient();
            RequestBody body = RequestBody.create(prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v") + "&"
                    + prefs.getPrefValue("param_78") + "=" + userId, MediaType.get("application/x-www-form-urlencoded"));
            Request request = new Request.Builder()
                    .url(prefs.getPrefValue(HISTORY_URL_KEY))
                    .method("POST", body)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            ResponseBody responseBody = client.newCall(request).execute().body();
            if (responseBody != null) {
                loader.parseMessages(responseBody.string());
            } else {
                loader.hasError = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loader.hasError = true;
            loader.error = e;
        }
        loader.loaded = true;
        loader.activity.runOnUiThread(() -> callback.onMessagesLoaded(loader.messages, loader.hasError, loader.error));
    }
}
