package app.content.loader;

import android.os.Build;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

import org.json.JSONObject;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.dispatch2.DispatchTask2;
import app.pdf.data.FileRecord;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends a feedback message or image from a worker thread and stores the parsed reply in
 * sender.reply. It then always posts callback to the UI thread.
 */
public final class FeedbackSubmitTask implements Runnable {
    public final File file;
    public final String fileName;
    public final int width;
    public final int height;
    public final boolean isFile;
    public final String text;
    public final String apiKeyName;
    public final FeedbackSender.FeedbackCallback callback;
    public final FeedbackSender sender;

    public FeedbackSubmitTask(FeedbackSender sender, File file, String fileName, int width, int height,
                              boolean isFile, String text, FeedbackSender.FeedbackCallback callback) {
        this.sender = sender;
        this.file = file;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.isFile = isFile;
        this.text = text;
        // The endpoint key is always api_11, whatever the constructor receives.
        apiKeyName = "api_11";
        this.callback = callback;
    }

    @Override
    public final void run() {
        String replyText = text;
        String apiKey = apiKeyName;
        FeedbackSender sender = this.sender;

        try {
            OkHttpClient client = ClientFactory.createClient();
            String brand = "BRAND               : " + Build.BRAND + "\n"
                    + "MODEL               : " + Build.MODEL + "\n"
                    + "ID                  : " + Build.ID + "\n"
                    + "MANUFACTURER        : " + Build.MANUFACTURER + "\n"
                    + "TYPE                : " + Build.TYPE + "\n"
                    + "USER                : " + Build.USER + "\n"
                    + "BOARD               : " + Build.BOARD + "\n"
                    + "HOST                : " + Build.HOST + "\n"
                    + "SDK                 : " + Build.VERSION.SDK_INT + "\n"
                    + "ANDROID VERSION     : " + Build.VERSION.RELEASE + "\n"
                    + "APP VERSION         : " + 51 + "\n"
                    + "APP VERSION NAME    : 1.36";
            MediaType mime = MediaType.get("image/*");
            // This generated name (a random UUID, an underscore, the current millis, then .jpg)
            // shadows the fileName field. That field is sent as the user value instead.
            String fileName = UUID.randomUUID() + "_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
            File file = this.file;
            String user = this.fileName;
            int width = this.width;
            int height = this.height;
            boolean isFile = this.isFile;
            String message = replyText;
            AppPrefs params = sender.params;
            MultipartBody.Builder builder;
            // With a file, param_79 carries the generated name, and the upload part uses the same
            // name. Without a file, param_79 carries the message text.
            if (file!=null) {
                builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart(params.getPrefValue("param_1"), params.getPrefValue("param_1_v"));
                builder.addFormDataPart(params.getPrefValue("param_78"), user);
                builder.addFormDataPart(params.getPrefValue("param_79"), fileName);
                builder.addFormDataPart(params.getPrefValue("param_23"), String.valueOf(width));
                builder.addFormDataPart(params.getPrefValue("param_24"), String.valueOf(height));
                builder.addFormDataPart("brand", brand);
                builder.addFormDataPart("is_file", isFile?"1":"0");
                builder.addFormDataPart(params.getPrefValue("param_80"), fileName,
                        RequestBody.create(file, mime));
            }
            else {
                builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart(params.getPrefValue("param_1"), params.getPrefValue("param_1_v"));
                builder.addFormDataPart(params.getPrefValue("param_78"), user);
                builder.addFormDataPart(params.getPrefValue("param_79"), message);
                builder.addFormDataPart(params.getPrefValue("param_23"), String.valueOf(width));
                builder.addFormDataPart(params.getPrefValue("param_24"), String.valueOf(height));
                builder.addFormDataPart("brand", brand);
                builder.addFormDataPart("is_file", isFile?"1":"0");
            }
            MultipartBody body = builder.build();
            Request.Builder b = new Request.Builder();
            b.url(params.getPrefValue(apiKey));
            b.method("POST", body);
            Call repetitive = client.newCall(b.build());
            ResponseBody response = repetitive.execute().body();
            if (response!=null) {
                String res = response.string();
                JSONObject obj = new JSONObject(res);
                String type = obj.getString("type");
                // Any type other than success leaves sender.reply as it was before this call.
                if (type.equals("success")) {
                    // data arrives as a JSON string and is parsed a second time.
                    JSONObject data = new JSONObject(obj.getString("data"));
                    sender.reply = new FileRecord();
                    String url = data.getString("url");
                    boolean is_file = data.getInt("is_file")==1;
                    boolean from_user = data.getInt("from_user")==1;
                    // For file replies, the label is url immediately followed by message, with no
                    // separator.
                    if (is_file) sender.reply.label = url+""+data.getString("message");
                    else sender.reply.label = data.getString("message");
                    sender.reply.checked = is_file;
                    sender.reply.visible = from_user;
                    sender.reply.width = data.getInt(params.getPrefValue("param_23"));
                    sender.reply.height = data.getInt(params.getPrefValue("param_24"));
                    // The created_at value is stored in mimeType.
                    sender.reply.mimeType = data.getString("created_at");
                }
            }
            else sender.reply = null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            sender.reply = null;
        }
        DispatchTask2 task = new DispatchTask2(10, sender, callback);
        sender.activity.runOnUiThread(task);
    }
}
