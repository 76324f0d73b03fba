/*
 * Runs one of three jobs, chosen by taskId, and reads owner and payload as the types that job
 * needs. Case 0 schedules a ThumbUploadTask for a thumbnail strip on a new Handler 1 ms later, so
 * it needs a thread with a Looper. Case 1 and the default case each send a form-encoded POST and
 * block until it returns. They decrypt the reply with a key from the owner's preferences and store
 * the result or an error on the owner. They then pass the owner and callback to TaskDispatcher on
 * the UI thread, with code 16 or 19.
 */
package app.editor;

import android.app.Activity;
import android.os.Handler;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.dispatch.TaskDispatcher;
import app.content.loader.TemplatePageLoader;
import app.content.loader.VideoDownloader;
import app.model2.UserProfile;
import app.template.model.EditableText;
import app.template.model.Template;

import com.norriza.art.CraftyApp;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * 0 and 1 pick their own cases; every other value runs the default case.
     */
    public final int taskId;
    /**
     * The cast to ThumbnailStripController, TemplatePageLoader or VideoDownloader happens before
     * any try block, so an owner of the wrong type throws ClassCastException out of run.
     */
    public final Object owner;
    /**
     * Case 0 passes it as the first index to ThumbUploadTask, case 1 sends it as the param_8
     * field, and the default case sends it as v_param_3.
     */
    public final int arg1;
    /**
     * Case 0 passes it as the second index, case 1 sends it as the page number, and the default
     * case sends it as v_param_4.
     */
    public final int arg2;
    /**
     * Holds the thumbs list for case 0 and, for the other cases, the callback that is handed to
     * TaskDispatcher.
     */
    public final Object payload;

    public BackgroundTask(Object owner, int arg1, int arg2, Object payload, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) this.owner;
                ArrayList thumbs = (ArrayList) this.payload;
                Intrinsics.checkNotNullParameter(thumbnailStripController, "this$0");
                Intrinsics.checkNotNullParameter(thumbs, "$thumbs");
                // new Handler() binds to the current thread's Looper and throws on a thread that
                // has none; the 1 ms delay moves the upload to a later message.
                new Handler().postDelayed(new ThumbUploadTask(thumbnailStripController, this.arg1, this.arg2, thumbs, 1), 1L);
                return;
            }
            case 1: {
                TemplatePageLoader pageLoader = (TemplatePageLoader) this.owner;
                TemplatePageLoader.TemplatePageCallback pageCallback = (TemplatePageLoader.TemplatePageCallback) this.payload;
                int i = this.arg1;
                int i2 = this.arg2;
                AppPrefs appPrefs = pageLoader.params;
                try {
                    OkHttpClient client = ClientFactory.createClient();
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
                    // Field names and fixed values come from preferences and are joined without
                    // URL encoding; with i=3 and i2=2 the body ends in "<param_8 name>=3&<param_5
                    // name>=0&page=2".
                    RequestBody requestBody = RequestBody.create(appPrefs.getPrefValue("param_1") + "=" + appPrefs.getPrefValue("param_1_v") + "&" + appPrefs.getPrefValue("param_8") + "=" + i + "&" + appPrefs.getPrefValue("param_5") + "=0&page=" + i2, mediaType);
                    Request.Builder builder = new Request.Builder();
                    builder.url(appPrefs.getPrefValue("api_20"));
                    builder.method("POST", requestBody);
                    builder.header("Content-Type", "application/x-www-form-urlencoded");
                    Request request = builder.build();
                    // execute runs the call on the current thread and throws on I/O failure; the
                    // catch turns that into failed=true and keeps the exception in error.
                    ResponseBody responseBody = new RealCall(client, request, false).execute().body();
                    if (responseBody != null) {
                        String body = responseBody.string();
                        // Only the decrypted text reaches parseResponse; an exception from
                        // decrypting or parsing also lands in the catch.
                        String decrypted = SecureText.decrypt(appPrefs.getPrefValue("param_dn_v"), body).text;
                        pageLoader.parseResponse(decrypted);
                    } else {
                        // A response with no body counts as a failure that has no exception to
                        // report.
                        pageLoader.failed = true;
                        pageLoader.error = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pageLoader.failed = true;
                    pageLoader.error = e;
                }
                // Reached after a success and after each caught failure, so the callback gets the
                // loader's failed and error state through TaskDispatcher code 16.
                pageLoader.activity.runOnUiThread(new TaskDispatcher(16, pageLoader, pageCallback));
                return;
            }
            default: {
                VideoDownloader templateLoader = (VideoDownloader) this.owner;
                VideoDownloader.VideoDownloaderCallback templateCallback = (VideoDownloader.VideoDownloaderCallback) this.payload;
                int i3 = this.arg1;
                int i4 = this.arg2;
                Activity activity = templateLoader.activity;
                AppPrefs appPrefs2 = templateLoader.config;
                try {
                    OkHttpClient client2 = ClientFactory.createClient();
                    MediaType mediaType2 = MediaType.get("application/x-www-form-urlencoded");
                    UserProfile user = CraftyApp.getConfig(activity);
                    // With no stored profile the uid field is sent as an empty value.
                    String uid = user != null ? user.uid : "";
                    RequestBody requestBody2 = RequestBody.create(appPrefs2.getPrefValue("v_param_1") + "=" + appPrefs2.getPrefValue("v_key1") + "&" + appPrefs2.getPrefValue("v_param_2") + "=" + appPrefs2.getPrefValue("v_app_id") + "&" + appPrefs2.getPrefValue("v_param_3") + "=" + i3 + "&" + appPrefs2.getPrefValue("v_param_4") + "=" + i4 + "&" + appPrefs2.getPrefValue("param_78") + "=" + uid, mediaType2);
                    Request.Builder builder2 = new Request.Builder();
                    // The endpoint is the base link followed by the API path, and both come from
                    // preferences.
                    builder2.url(appPrefs2.getPrefValue("v_main_link") + appPrefs2.getPrefValue("v_api_2"));
                    builder2.method("POST", requestBody2);
                    builder2.header("Content-Type", "application/x-www-form-urlencoded");
                    Request request2 = builder2.build();
                    ResponseBody responseBody2 = new RealCall(client2, request2, false).execute().body();
                    if (responseBody2 != null) {
                        String body2 = responseBody2.string();
                        String decrypted2 = SecureText.decrypt(appPrefs2.getPrefValue("v_key2"), body2).text;
                        JSONObject jSONObject = new JSONObject(decrypted2);
                        // getBoolean throws when "success" is missing, and the catch handles that
                        // the same way as a false flag: hasError is set with the same message.
                        if (jSONObject.getBoolean("success")) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                            // Gson builds the Template from the "data" object; the two list fields
                            // may come out null, so each is replaced by an empty list before use.
                            Template template = new Gson().fromJson(jSONObject2.toString(), Template.class);
                            templateLoader.template = template;
                            if (template.editableTexts == null) {
                                template.editableTexts = new ArrayList<>();
                            }
                            // Replace every editable text with a fresh copy whose default and hint start from its value
                            for (int i5 = 0; i5 < templateLoader.template.editableTexts.size(); i5++) {
                                EditableText editableText = templateLoader.template.editableTexts.get(i5);
                                EditableText editableText2 = new EditableText();
                                editableText2.key = editableText.key;
                                editableText2.title = editableText.title;
                                editableText2.fontFamily = editableText.fontFamily;
                                editableText2.value = editableText.value;
                                editableText2.hintText = editableText2.defaultText = editableText.value;
                                templateLoader.template.editableTexts.set(i5, editableText2);
                            }
                            Template loadedTemplate = templateLoader.template;
                            if (loadedTemplate.editableImages == null) {
                                loadedTemplate.editableImages = new ArrayList<>();
                            }
                        } else {
                            templateLoader.hasError = true;
                            templateLoader.message = "Something went wrong!";
                        }
                    } else {
                        templateLoader.hasError = true;
                        templateLoader.message = "Something went wrong!";
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    templateLoader.hasError = true;
                    templateLoader.message = "Something went wrong!";
                }
                // Runs after a success or after any caught failure, handing the result stored on
                // templateLoader to TaskDispatcher code 19 on the UI thread.
                activity.runOnUiThread(new TaskDispatcher(19, templateLoader, templateCallback));
                return;
            }
        }
    }
}
