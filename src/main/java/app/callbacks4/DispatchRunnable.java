/*
 * Holds three untyped values and a case number; run() casts them to the types the chosen case
 * expects and performs one task. Cases 0 and 1 forward a DRM session error and a downstream format
 * change to ExoPlayer listeners. Case 2 reads an encrypted maintenance flag and either shows a
 * maintenance dialog or builds the config loader. Cases 3 and 4 make blocking OkHttp POST calls
 * and then post a follow-up to the UI thread, so they have to run off the main thread. Case 5
 * updates LanreZoActivity after an image removal upload, and case 6 builds and runs FFmpeg
 * commands for a video export.
 */
package app.callbacks4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.internal.AutomaticAnalyticsLogger;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.access.TinyPrefs;
import app.auth.flow.SignUpCallbacks;
import ui.activity.BaseActivity;
import app.callbacks2.TaskRunner;
import com.norriza.art.ForwardingCallback;
import app.content.loader.SharedState;
import app.dialogs.DialogUtils;
import app.dispatch2.TaskRunnable;
import app.ffmpeg.FFmpegRunner;
import app.helpers.FlagHolder;
import app.model2.UserProfile;
import app.tasks.ConfigResponseHandler;
import threading.ThreadUtils;
import app.template.model.Template;
import app.template.model.TemplateResponse;
import com.norriza.art.app.util.Utils2;
import app.upload.UploadStatus;
import app.files.FileUtils;
import app.video.AnimationFontController;
import video.export.ExportProgressCallback;
import video.export.ExportResultCallback;
import video.export.VideoExporter;

import com.arthenica.mobileffmpeg.Config;
import com.bit.MainApplication;
import com.norriza.art.CraftyApp;
import com.norriza.art.ConfigListener;
import com.norriza.art.R;
import com.norriza.lanrezo.activity.LanreZoActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.onesignal.q3_2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.google.gson.Gson;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

// Runs one of several deferred tasks, chosen by caseId, on its three captured values.
public final class DispatchRunnable implements Runnable {
     /**
      * Selects the branch in run(); any value outside 0 to 6 reaches the default branch, which
      * loads the Facebook SDK's app settings (the three values are not used there).
      */
     public final int caseId;
     /**
      * Each value takes a different type in each case; a value whose type does not match its
      * case's cast throws ClassCastException when run() reaches it.
      */
     public final Object first;
     public final Object second;
     public final Object third;
    public DispatchRunnable(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Used in case 4 as the uid sent when the application has no UserProfile.
        String empty = "";
        int caseId = this.caseId;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (caseId) {
            case 0:
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) first;
                Pair pair = (Pair) second;
                Exception exception = (Exception) third;
                // pair.first must be an Integer window index and pair.second a MediaPeriodId; a
                // null first throws NullPointerException on unboxing.
                analyticsCollector.onDrmSessionManagerError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, exception);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) first;
                MediaSourceEventListener eventListener = (MediaSourceEventListener) second;
                MediaLoadData loadData = (MediaLoadData) third;
                // The window index and period id come from the dispatcher, not from the listener.
                eventListener.onDownstreamFormatChanged(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadData);
                return;
            case 2:
                ConfigListener configListener = (ConfigListener) first;
                Activity activity = (Activity) second;
                CraftyApp.Callback callback = (CraftyApp.Callback) third;
                MainApplication mainApplication = configListener.app;
                // The onesignal_app_id pref is passed on before the maintenance check, so this
                // happens even when the maintenance dialog is shown.
                q3_2.P(mainApplication.prefsWrapper.getPrefValue("onesignal_app_id"));
                AppPrefs maintenancePrefs = mainApplication.prefsWrapper;
                String maintenanceValue = maintenancePrefs.prefs.getString("underMaintenance", "");
                // The stored value is decrypted with the prefs wrapper's key; a missing entry is
                // read as the default before decryption.
                String maintenance = SecureText.decrypt(maintenancePrefs.keyToDecryption, maintenanceValue).text;
                // A missing maintenance flag counts as "under maintenance".
                if ((maintenance == null ? "1" : maintenance).equalsIgnoreCase("1")) {
                    AppPrefs messagePrefs = mainApplication.prefsWrapper;
                    String messageValue = messagePrefs.prefs.getString("underMaintenanceMsg", "");
                    String decryptedMessage = SecureText.decrypt(messagePrefs.keyToDecryption, messageValue).text;
                    // A null decrypted message falls back to the literal "1", which the dialog
                    // then shows.
                    String maintenanceMessage = decryptedMessage == null ? "1" : decryptedMessage;
                    // The Close button gets a CallbackDispatcher3 on the activity with case 7; no
                    // config loader is built on this path.
                    DialogUtils.showAlertDialog(activity, null, maintenanceMessage, "Close", null, new CallbackDispatcher3(activity, 7));
                    return;
                }
                // The api_18 pref value goes both to the response handler and to ThreadUtils.
                String apiValue = mainApplication.prefsWrapper.getPrefValue("api_18");
                ForwardingCallback forwardingCallback = new ForwardingCallback(callback);
                // TinyPrefs is created once on first need and kept on the application for later
                // runs.
                if (mainApplication.dataStore == null) {
                    mainApplication.dataStore = new TinyPrefs(mainApplication);
                }
                TinyPrefs tinyPrefs = mainApplication.dataStore;
                ConfigResponseHandler responseHandler = new ConfigResponseHandler(mainApplication, apiValue, forwardingCallback, 2);
                // The new ThreadUtils is stored as adConfig, replacing any earlier instance; the
                // caller's callback reaches the handler only wrapped in a ForwardingCallback.
                mainApplication.adConfig = new ThreadUtils(mainApplication, tinyPrefs, apiValue, responseHandler);
                return;
            case 3:
                FlagHolder flagHolder = (FlagHolder) first;
                String orderId = (String) second;
                FlagHolder.FlagCallback flagCallback = (FlagHolder.FlagCallback) third;
                BaseActivity baseActivity = flagHolder.activity;
                try {
                    // execute() below blocks until the response arrives, which is why this case
                    // has to run off the main thread.
                    OkHttpClient client = ClientFactory.createClient();
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    // The first form field's name and value both come from prefs (param_1 and
                    // param_1_v); order_id follows.
                    formBuilder.addFormDataPart(baseActivity.helper.getPrefValue("param_1"), baseActivity.helper.getPrefValue("param_1_v"));
                    formBuilder.addFormDataPart("order_id", orderId);
                    MultipartBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(baseActivity.helper.getPrefValue("api_v12"));
                    requestBuilder.post(formBody);
                    Call call = client.newCall(requestBuilder.build());
                    ResponseBody body = call.execute().body();
                    if (body != null) {
                        JSONObject response = new JSONObject(body.string());
                        // flag becomes true only when the JSON success field is exactly 1; a
                        // missing field or non-JSON body throws, is caught, and leaves flag as it
                        // was.
                        flagHolder.flag = response.getInt("success") == 1;
                        // The message is read but not kept; if it is missing, getString throws
                        // after flag has already been set.
                        response.getString("message");
                    }
                } catch (Exception e) {
                    // Network and parse failures are only printed, so control still reaches the UI
                    // post below.
                    e.printStackTrace();
                }
                // TaskRunnable case 8 gets the holder and callback on the UI thread whether the
                // request succeeded, returned no body, or threw an Exception.
                baseActivity.runOnUiThread(new TaskRunnable(8, flagHolder, flagCallback));
                return;
            case 4:
                Activity hostActivity = (Activity) first;
                AppPrefs appPrefs = (AppPrefs) second;
                SharedState.SharedStateListener stateListener = (SharedState.SharedStateListener) third;
                try {
                    OkHttpClient httpClient = ClientFactory.createClient();
                    MediaType mediaType = MediaType.get("application/x-www-form-urlencoded");
                    int appState = CraftyApp.DEFAULT_STATE;
                    // Assumes the application context is a CraftyApp; a null analytics profile
                    // sends the empty uid.
                    UserProfile userProfile = ((CraftyApp) hostActivity.getApplicationContext()).analytics;
                    String uid = userProfile != null ? userProfile.uid : empty;
                    // The body is a hand-built urlencoded string of four pairs whose names and
                    // values mostly come from prefs; on SDK level 33 the middle reads "&ver=33&".
                    RequestBody requestBody = RequestBody.create(appPrefs.getPrefValue("v_param_1") + "=" + appPrefs.getPrefValue("v_key1") + "&" + appPrefs.getPrefValue("v_param_2")
                            + "=" + appPrefs.getPrefValue("v_app_id") + "&ver=" + Build.VERSION.SDK_INT + "&" + appPrefs.getPrefValue("param_78")
                            + "=" + uid, mediaType);
                    Request.Builder postBuilder = new Request.Builder();
                    // The URL is the v_main_link pref joined directly with the v_api_1 pref, with
                    // no separator added.
                    postBuilder.url(appPrefs.getPrefValue("v_main_link") + appPrefs.getPrefValue("v_api_1"));
                    postBuilder.method("POST", requestBody);
                    postBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    Call postCall = httpClient.newCall(postBuilder.build());
                    ResponseBody responseBody = postCall.execute().body();
                    if (responseBody != null) {
                        String encrypted = responseBody.string();
                        // The response body is decrypted with the v_key2 pref before Gson parses
                        // it into TemplateResponse.
                        String decrypted = SecureText.decrypt(appPrefs.getPrefValue("v_key2"), encrypted).text;
                        TemplateResponse templateResponse = (TemplateResponse) new Gson().fromJson(decrypted, TemplateResponse.class);
                        // SharedState.client is set even when parsing yields null.
                        SharedState.client = templateResponse;
                        // A null or empty result sets busy and clears error; a non-empty result
                        // leaves busy and error as they were.
                        if (templateResponse == null || templateResponse.datas.isEmpty()) {
                            SharedState.busy = true;
                            SharedState.error = null;
                        }
                    } else {
                        SharedState.busy = true;
                        SharedState.error = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On an exception busy is set and the exception itself is kept in error.
                    SharedState.busy = true;
                    SharedState.error = e;
                }
                // TaskRunner case 11 is posted with the listener on every path that ends normally:
                // parsed data, empty result, no body or caught Exception.
                hostActivity.runOnUiThread(new TaskRunner(stateListener, 11));
                return;
            case 5:
                UploadStatus uploadStatus = (UploadStatus) first;
                UploadStatus.UploadListener uploadListener = (UploadStatus.UploadListener) second;
                boolean success = uploadStatus.success;
                String statusMessage = uploadStatus.message;
                // Assumes the listener is a FlagCallback whose target is a LanreZoActivity.
                FlagCallback logoListener = (FlagCallback) uploadListener;
                // slot 1 means the brand logo was removed; any other value means the profile
                // picture.
                int slot = logoListener.value;
                LanreZoActivity lanreZoActivity = (LanreZoActivity) logoListener.target;
                int lanreZoState = LanreZoActivity.NONE;
                // The dialog is dismissed and the server message shown as a short toast (0 is
                // Toast.LENGTH_SHORT) whether or not the upload succeeded.
                lanreZoActivity.dismissDialog();
                Toast.makeText(lanreZoActivity.getApplicationContext(), statusMessage, 0).show();
                if (success) {
                    // On success the data is marked changed, the chosen image field cleared, its
                    // view reset to the placeholder and its remove icon hidden (8 is View.GONE),
                    // then the views are repopulated.
                    lanreZoActivity.dataChanged = true;
                    if (slot == 1) {
                        lanreZoActivity.lanreZoData.brandLogo = null;
                        lanreZoActivity.binding.imgLogo.setImageResource(R.drawable.img_placeholder);
                        lanreZoActivity.binding.imgRemoveBusinessIcon.setVisibility(8);
                    } else {
                        lanreZoActivity.lanreZoData.profilePic = null;
                        lanreZoActivity.binding.imgProfile.setImageResource(R.drawable.img_placeholder);
                        lanreZoActivity.binding.imgRemoveProfileIcon.setVisibility(8);
                    }
                    lanreZoActivity.populateViews();
                    return;
                }
                return;
            case 6:
                VideoExporter videoExporter = (VideoExporter) first;
                File file = (File) second;
                VideoExporter.ExportListener exportListener = (VideoExporter.ExportListener) third;
                // A cancelled export stops here: exporting is cleared at once, while hiding
                // progress and calling onCanceled happen on the UI thread.
                if (videoExporter.cancelled) {
                    VideoCreateActivity videoCreateActivity = videoExporter.activity;
                    videoCreateActivity.exporting = false;
                    videoCreateActivity.runOnUiThread(() -> {
                        videoExporter.hideProgress();
                        exportListener.onCanceled();
                    });
                    return;
                }
                Template template = videoExporter.activity.videoModel;
                int mode = template.templateType;
                AnimationFontController animationFontController = videoExporter.project;
                Exception failure;
                // Template type 1 with doFrontLottie 0 renders from the Lottie animation in the
                // else branch; every other combination runs the ac commands on the existing file.
                if (mode != 1 || template.doFrontLottie != 0) {
                    String audioPath = animationFontController.audioPath;
                    if (audioPath == null) {
                        // With no audio chosen, finishExport gets the file unchanged and the value
                        // 1, and nothing else runs.
                        videoExporter.finishExport(file, 1, exportListener);
                        return;
                    }
                    videoExporter.activity.runOnUiThread(() -> videoExporter.setProgressText("100%", false));
                    File parentFile = file.getParentFile();
                    VideoCreateActivity exportActivity = videoExporter.activity;
                    // The output goes in the input's folder, named from the app_name_dir string,
                    // an underscore and the current time in milliseconds.
                    File outputFile = new File(parentFile, exportActivity.getString(R.string.app_name_dir) + "_" + System.currentTimeMillis() + ".mp4");
                    try {
                        JSONArray commandArray = new JSONArray(exportActivity.videoModel.ac);
                        ArrayList commandList = new ArrayList();
                        for (int i = 0; i < commandArray.length(); i++) {
                            // Each entry of the template's ac JSON array is one command template;
                            // only the input, audio and output paths are filled, other slots get
                            // empty strings and zeros.
                            commandList.add(VideoExporter.fillTemplate(commandArray.getString(i), "", file.getAbsolutePath(), "", audioPath, 0, 0, 0, 0, 0, outputFile.getAbsolutePath()));
                        }
                        // SignUpCallbacks receives the exporter, the input file, the new output
                        // file and the listener.
                        FFmpegRunner.execute((String[]) commandList.toArray(new String[commandList.size()]), new SignUpCallbacks(videoExporter, file, outputFile, exportListener));
                        return;
                    } catch (Exception e) {
                        failure = e;
                    }
                } else {
                    // The duration is in milliseconds; for example 5400 ms gives 5.4 s, which
                    // rounds to 5 total seconds and, by integer division, 2 half seconds.
                    long duration = ((com.airbnb.lottie.LottieAnimationView) videoExporter.activity.playerController.binding.animationView).getDuration();
                    double seconds = duration / 1000.0;
                    int halfSeconds = (int) (Math.round(seconds) / 2L);
                    int totalSeconds = (int) Math.round(seconds);
                    String audioFilePath = animationFontController.audioPath;
                    if (audioFilePath == null) {
                        VideoCreateActivity fallbackActivity = videoExporter.activity;
                        // With no chosen audio, def_audio.mp3 in the app's files directory is used
                        // instead.
                        audioFilePath = new File(fallbackActivity.getFilesDir(), "def_audio.mp3").getAbsolutePath();
                    }
                    File parentDir = file.getParentFile();
                    VideoCreateActivity renderActivity = videoExporter.activity;
                    File renderedFile = new File(parentDir, renderActivity.getString(R.string.app_name_dir) + "_" + System.currentTimeMillis() + ".mp4");
                    boolean useSecondCommands = videoExporter.activity.videoModel.doFrontLottie == 1;
                    try {
                        JSONArray renderArray = new JSONArray(useSecondCommands ? renderActivity.videoModel.vc2 : renderActivity.videoModel.vc);
                        ArrayList renderCommands = new ArrayList();
                        for (int i = 0; i < renderArray.length(); i++) {
                            // Here every template slot is filled: font file, input, the exporter's
                            // output path, audio, last height, retry count, watermark height, half
                            // and total seconds, and the rendered file.
                            renderCommands.add(VideoExporter.fillTemplate(renderArray.getString(i), animationFontController.fontFile.getAbsolutePath(), file.getAbsolutePath(), videoExporter.outputPath, audioFilePath, renderActivity.lastHeight, renderActivity.retryCount, renderActivity.videoModel.watermarkHeight, halfSeconds, totalSeconds, renderedFile.getAbsolutePath()));
                        }
                        FFmpegRunner.execute((String[]) renderCommands.toArray(new String[renderCommands.size()]), new ExportResultCallback(videoExporter, file, renderedFile, exportListener));
                        // The progress callback with the animation duration is stored in Config.b
                        // only after the commands have been handed to FFmpegRunner.
                        Config.b = new ExportProgressCallback(videoExporter, duration);
                        return;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
                // Reached only when parsing or building the commands threw: the input file is
                // deleted, the trace printed, progress hidden and onError called on the current
                // thread.
                FileUtils.delete(file);
                failure.printStackTrace();
                videoExporter.hideProgress();
                exportListener.onError();
                return;
            default:
                // The inlined body of FetchedAppSettingsManager.loadAppSettingsAsync()'s lambda: load the
                // app settings and gate keepers, then log the app activation, through the SDK's own call.
                FetchedAppSettingsManager.loadAppSettingsAsync();
                return;
        }
    }
}
