package app.editor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.content.loader.SimpleLoader;
import app.template.model.EditableImage;
import app.video.ApplyBitmapRunnable;
import app.video.VideoCreateController;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.json.JSONObject;

/**
 * Decodes the cropped image at path off the UI thread, then hands it to ApplyBitmapRunnable on the
 * UI thread to fill the template image slot at position.
 */
public final class ExportTask implements Runnable {
    public final VideoCreateController controller;
    public final String path;
    public final EditableImage item;
    public final int position;

    public ExportTask(VideoCreateController controller, String path, EditableImage item, int position) {
        this.controller = controller;
        this.path = path;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 2 (app.callbacks.PosterActionListener, option 4): sends the editor data of the open
     * template (its pages with their layers, as JSON; null when serialising failed) for that
     * template id, in the background, and hands the loader with the server's message to the
     * callback on the UI thread. The other constructor's job is kind 0.
     */
    public int kind;
    public SimpleLoader loader;
    public int templateId;
    public String editorData;
    public SimpleLoader.SimpleCallback callback;

    public ExportTask(SimpleLoader loader, int templateId, String editorData, SimpleLoader.SimpleCallback callback, int kind) {
        this(null, null, null, 0);
        this.loader = loader;
        this.templateId = templateId;
        this.editorData = editorData;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Kind 2's request: the template request the editor already sends for a template id
     * ("api_v19", param_14 = id, see app.callbacks4.IndexedTask 4), with the editor data added as
     * "data". The reply's message (or null) is kept in loader.text.
     */
    private void sendEditorData() {
        SimpleLoader loader = this.loader;
        AppPrefs prefs = loader.params;
        try {
            OkHttpClient client = ClientFactory.createClient();
            FormBody.Builder form = new FormBody.Builder();
            form.add(prefs.getPrefValue("param_1"), prefs.getPrefValue("param_1_v"));
            form.add(prefs.getPrefValue("param_14"), String.valueOf(templateId));
            form.add("data", editorData == null ? "" : editorData);
            Request.Builder request = new Request.Builder();
            request.url(prefs.getPrefValue("api_v19"));
            request.post(form.build());
            ResponseBody body = client.newCall(request.build()).execute().body();
            if (body != null) {
                String text = body.string();
                try {
                    loader.text = new JSONObject(text).optString("message", null);
                } catch (Exception notJson) {
                    loader.text = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loader.text = null;
        }
        SimpleLoader.SimpleCallback callback = this.callback;
        loader.activity.runOnUiThread(() -> callback.onSaved(loader));
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            sendEditorData();
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(this.path);
        if (bitmap == null) {
            return;
        }
        this.controller.activity.rootActivity.runOnUiThread(
                new ApplyBitmapRunnable(this.controller, this.item, bitmap, this.path, this.position));
    }
}
