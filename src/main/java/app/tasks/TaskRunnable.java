/*
 * Runs one of many small jobs, chosen by an integer tag, against the single target object given to
 * the constructor. run() casts that target to the type its case expects, so pairing a tag with the
 * wrong kind of object fails with a ClassCastException. Most cases make one call on the target.
 * Three do more: sending device details for the app-indexing session, choosing an H.264 encoder
 * and loading a video template's JSON, and delivering a ResultTask's outcome to its listeners. Any
 * tag without its own case, negatives included, treats the target as a View and requests focus.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.bit.ads.views.CraftyNativeAdView;
import com.facebook.internal.AttributionIdentifiers;
import com.norriza.art.R;
import com.norriza.art.activities.NotificationActivity;
import com.norriza.art.activities.PreviewTemplateActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;

import animation.AnimatedDrawable;
import animation.ResultListener;
import animation.ResultTask;
import animation.TaskResult;
import app.callbacks.PreviewTemplatePremiumListener;
import app.callbacks3.VideoSetupTask;
import app.access.SecureText;
import app.access.StringUtils;
import app.allevex.PlayerController;
import app.binding.CanvasBinding;
import app.callbacks4.CallbackDispatcher2;
import app.dialogs.DialogUtils;
import app.editor.ImagePickerController;
import app.editor.PosterRenderer;
import app.editor.ThumbnailStripController;
import app.template.model.EditableImage;
import app.template.model.EditableText;
import app.template.model.MediaInfo;
import app.template.model.Template;
import concurrent.CountdownTask;
import com.facebook.appevents.internal.AppEventUtility;
import handlers.ResultHandler;
import indexing.IndexingManager;
import indexing.ViewScanner;
import layers.RootLayer;
import app.crashguard.SafeRunner;
import com.facebook.GraphRequest;
import com.facebook.FacebookSdk;
import com.facebook.HttpMethod;
import storage.StorageUtils;
import streams.StreamUtils;
import app.files.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless apart from its two final fields, so a single instance can be posted and run more than
 * once; each run repeats the same job on the same target.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run(); the meaning of target depends entirely on this value.
     */
    public final int tag;
    /**
     * Held as Object and cast inside each case, for example to a CountdownTask for tag 2 or an
     * InputStream for tag 3.
     */
    public final Object target;
    public TaskRunnable(final Object target, final int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Decrements the shared counter while holding the lock of the task's mode object, so
     * concurrent decrements are serialized. Calls made after cancellation are ignored. Landing on
     * exactly zero completes the task, and going below zero fails it: with remaining 1, one call
     * gives 0 and completes, and a second call gives -1 and fails with IllegalStateException.
     */
    private void countDown() {
        final CountdownTask countdownTask = (CountdownTask) this.target;
        synchronized (countdownTask.mode) {
            if (countdownTask.cancelled) {
                return;
            }
            final long remaining = countdownTask.remaining - 1L;
            countdownTask.remaining = remaining;
            if (remaining <= 0L) {
                if (remaining < 0L) {
                    countdownTask.fail(new IllegalStateException());
                }
                else {
                    countdownTask.complete();
                }
            }
        }
    }

    @Override
    public final void run() {
        final int tag = this.tag;
        final boolean enabled = true;
        switch (tag) {
            // Fallback for every tag not matched below.
            default: {
                final View view = (View) this.target;
                view.requestFocus();
                return;
            }
            case 16: {
                cache.FileLruCache.runTrim((cache.FileLruCache) this.target);
                return;
            }
            case 15: {
                // The target is the application id used to build the request path. The whole body
                // is skipped when SafeRunner reports IndexingManager as disabled, and any
                // Throwable is passed to SafeRunner instead of escaping run().
                final String appId = (String) this.target;
                final String zero = "0";
                if (!SafeRunner.isDisabled(IndexingManager.class)) {
                    try {
                        final Bundle parameters = new Bundle();
                        final AttributionIdentifiers identifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                        // Builds the extinfo array in a fixed order: device model, advertiser id,
                        // the constant "0", an emulator flag, and the locale. Missing values
                        // become empty strings, so the array always has five entries, for example
                        // model, "", "0", "0", "en_US".
                        final JSONArray jsonArray = new JSONArray();
                        final String model = Build.MODEL;
                        jsonArray.put(model == null ? "" : model);
                        if ((identifiers == null ? null : identifiers.getAndroidAdvertiserId()) != null) {
                            jsonArray.put(identifiers.getAndroidAdvertiserId());
                        }
                        else {
                            jsonArray.put("");
                        }
                        jsonArray.put("0");
                        jsonArray.put(AppEventUtility.isEmulator() ? "1" : zero);
                        Locale locale = null;
                        // Reading the locale from resources can throw. The exception is swallowed,
                        // and both a failed read and a null locale fall back to
                        // Locale.getDefault().
                        try {
                            locale = FacebookSdk.getApplicationContext().getResources().getConfiguration().locale;
                        }
                        catch (Exception ex) {}
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        jsonArray.put(locale.getLanguage() + "_" + locale.getCountry());
                        final String extInfo = jsonArray.toString();
                        parameters.putString("device_session_id", IndexingManager.getDeviceSessionId());
                        parameters.putString("extinfo", extInfo);
                        // Gives "<appId>/app_indexing_session". Locale.US keeps the formatting
                        // independent of the device locale.
                        final String graphPath = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[] { appId }, 1));
                        // executeAndWait blocks until the Graph API response arrives, so this case
                        // holds its thread for the whole network round trip.
                        final JSONObject response = new GraphRequest(null, graphPath, parameters, HttpMethod.POST, null).executeAndWait().getJSONObject();
                        final AtomicBoolean atomicBoolean = IndexingManager.indexingEnabled;
                        // Indexing is enabled only when a response exists and contains
                        // is_app_indexing_enabled set to true. A null response, or a missing or
                        // false flag, stores false.
                        atomicBoolean.set(response == null || !response.optBoolean("is_app_indexing_enabled", false) ? false : enabled);
                        // When disabled, the current session is cleared. When enabled, the view
                        // scanner is scheduled, but only if one exists.
                        if (!atomicBoolean.get()) {
                            IndexingManager.currentSession = null;
                        }
                        else {
                            final ViewScanner viewScanner = IndexingManager.viewScanner;
                            if (viewScanner != null) {
                                viewScanner.schedule();
                            }
                        }
                        // Reset only after the request and the flag update finish without
                        // throwing.
                        IndexingManager.checking = false;
                    }
                    catch (Throwable throwable) {
                        SafeRunner.handleThrowable(IndexingManager.class, throwable);
                    }
                }
                return;
            }
            case 14: {
                final PrintPhotoActivity printPhotoActivity = (PrintPhotoActivity)this.target;
                printPhotoActivity.printPhoto();
                return;
            }
            case 13: {
                final PlayerController playerController = (PlayerController)this.target;
                ((RelativeLayout) playerController.binding.progressLayout).setVisibility(8);
                FileUtils.showToast(playerController.activity, "Something went wrong!");
                return;
            }
            case 12: {
                final VideoCreateActivity videoCreateActivity = (VideoCreateActivity)this.target;
                final Context context = videoCreateActivity.rootActivity;
                // Clears previously copied user images before the template is prepared.
                StorageUtils.clearDirectory(new File(context.getFilesDir(), "userImages"));
                // Constructor argument 0 selects the regular codecs. The loop keeps an AVC encoder
                // only when its maximum bitrate, width and height all strictly exceed the best so
                // far. For example, after one encoder with 20M, 1920, 1088, a second with 40M,
                // 4096, 2176 replaces it, but a third with 60M, 1920, 1080 does not, because its
                // width is not larger.
                final MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
                final int length = codecInfos.length;
                MediaInfo filterModel = null;
                for (int i = 0; i < length; ++i) {
                    final MediaCodecInfo mediaCodecInfo = codecInfos[i];
                    if (mediaCodecInfo.isEncoder()) {
                        final String name = mediaCodecInfo.getName();
                        final String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                        for (int length2 = supportedTypes.length, j = 0; j < length2; ++j) {
                            final String type = supportedTypes[j];
                            if (type.equalsIgnoreCase("video/avc")) {
                                final MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(type);
                                final int maxBitrate = capabilitiesForType.getVideoCapabilities().getBitrateRange().getUpper();
                                final int maxWidth = capabilitiesForType.getVideoCapabilities().getSupportedWidths().getUpper();
                                final int maxHeight = capabilitiesForType.getVideoCapabilities().getSupportedHeights().getUpper();
                                // Created lazily with -1 sentinels, so the first AVC encoder
                                // always wins. filterModel stays null when the device has no AVC
                                // encoder.
                                if (filterModel == null) {
                                    filterModel = new MediaInfo();
                                    filterModel.codecName = null;
                                    filterModel.maxBitrate = -1;
                                    filterModel.maxWidth = -1;
                                    filterModel.maxHeight = -1;
                                }
                                if (maxBitrate > filterModel.maxBitrate && maxWidth > filterModel.maxWidth && maxHeight > filterModel.maxHeight) {
                                    filterModel.codecName = name;
                                    filterModel.maxBitrate = maxBitrate;
                                    filterModel.maxWidth = maxWidth;
                                    filterModel.maxHeight = maxHeight;
                                }
                            }
                        }
                    }
                }
                videoCreateActivity.filterModel = filterModel;
                if (filterModel != null && !StringUtils.isEmpty(filterModel.codecName)) {
                    // The template folder is files/vTempData/<folderName>. When it holds exactly
                    // one entry, that entry's path is used as the folder from here on, including
                    // for fonts and asset paths.
                    String file = new File(new File(videoCreateActivity.rootActivity.getFilesDir(), "vTempData"), videoCreateActivity.videoModel.folderName).getAbsolutePath();
                    if (new File(file).exists()) {
                        final File[] listFiles = new File(file).listFiles();
                        if (listFiles != null && listFiles.length == 1) {
                            file = listFiles[0].getAbsolutePath();
                        }
                    }
                    try {
                        File jsonFile = null;
                        if (new File(file).exists()) {
                            final File[] listFiles2 = new File(file).listFiles();
                            if (listFiles2 != null) {
                                // Only plain files are considered. If several end in .json, the
                                // last one in listing order is kept; the .mp4 search below follows
                                // the same rule.
                                for (int length4 = listFiles2.length, k = 0; k < length4; ++k) {
                                    final File candidate = listFiles2[k];
                                    if (!candidate.isDirectory()) {
                                        if (candidate.getAbsolutePath().endsWith(".json")) {
                                            jsonFile = candidate;
                                        }
                                    }
                                }
                            }
                        }
                        final File mediaFile = StorageUtils.findMediaFile(file);
                        File videoFile = null;
                        if (new File(file).exists()) {
                            final File[] listFiles3 = new File(file).listFiles();
                            if (listFiles3 != null) {
                                for (int length5 = listFiles3.length, m = 0; m < length5; ++m) {
                                    final File candidate = listFiles3[m];
                                    if (!candidate.isDirectory()) {
                                        if (candidate.getAbsolutePath().endsWith(".mp4")) {
                                            videoFile = candidate;
                                        }
                                    }
                                }
                            }
                        }
                        if (jsonFile != null) {
                            final String decoded;
                            // Try-with-resources closes the stream. The file is memory-mapped
                            // read-only in full and decoded with the platform default charset, and
                            // the text is also stored in savedPath.
                            try (FileInputStream jsonStream = new FileInputStream(jsonFile.getAbsolutePath())) {
                                final FileChannel channel = jsonStream.getChannel();
                                decoded = videoCreateActivity.savedPath = Charset.defaultCharset().decode(channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())).toString();
                            }
                            videoCreateActivity.playerController.fontFolder = file;
                            videoCreateActivity.overlayController.fontFolder = file;
                            final Template videoModel = videoCreateActivity.videoModel;
                            // For encrypted templates the decrypted text replaces savedPath. The
                            // decrypted text, not the raw file content, is what the key
                            // substitution below works on.
                            if (videoModel.encrypted == 1) {
                                videoCreateActivity.savedPath = SecureText.decrypt(videoModel.encryptionKey, decoded).text;
                            }
                            String text = videoCreateActivity.savedPath;
                            // For each editable text, its font is loaded from the folder when the
                            // file exists. Then every whole-word occurrence of its key in the JSON
                            // is replaced by its value, with double quotes escaped so the value
                            // stays inside a JSON string. With key name and value He said "hi",
                            // the text gets He said \"hi\". The \b boundaries leave names
                            // untouched. Pattern.quote and quoteReplacement keep regex characters
                            // and $ or \ in the value literal.
                            for (int n = 0; n < videoCreateActivity.videoModel.editableTexts.size(); ++n) {
                                final EditableText editableText = videoCreateActivity.videoModel.editableTexts.get(n);
                                final File fontFile = StorageUtils.getFontFile(file, editableText.fontFamily, null);
                                if (fontFile.exists()) {
                                    editableText.typeface = Typeface.createFromFile(fontFile);
                                }
                                final String replace = editableText.value.replace("\"", "\\\"");
                                text = Pattern.compile("\\b" + Pattern.quote(editableText.key) + "\\b").matcher(text).replaceAll(Matcher.quoteReplacement(replace));
                            }
                            final JSONObject savedData = new JSONObject(text);
                            videoCreateActivity.lastWidth = savedData.getInt("fr");
                            final int width = savedData.getInt("w");
                            final int height = savedData.getInt("h");
                            // Fits the output inside the encoder limits while keeping the aspect
                            // ratio; lastHeight receives the output width and retryCount the output
                            // height. With a 1920x1080 limit, 3840x2160 becomes 1920x1080, and
                            // 1080x1920 becomes round(1080*1080/1920) = 608 wide by 1080 high.
                            if (width > videoCreateActivity.filterModel.maxWidth || height > videoCreateActivity.filterModel.maxHeight) {
                                // Square sizes take the height branch: 4000x4000 with a 1920x1080
                                // limit gives round(1080*4000/4000) = 1080 by 1080.
                                if (width > height) {
                                    final int maxWidth = videoCreateActivity.filterModel.maxWidth;
                                    videoCreateActivity.lastHeight = maxWidth;
                                    videoCreateActivity.retryCount = Math.round((float) (maxWidth * height) / width);
                                }
                                else {
                                    videoCreateActivity.lastHeight = Math.round((float) (videoCreateActivity.filterModel.maxHeight * width) / height);
                                    videoCreateActivity.retryCount = videoCreateActivity.filterModel.maxHeight;
                                }
                            }
                            else {
                                videoCreateActivity.lastHeight = width;
                                videoCreateActivity.retryCount = height;
                            }
                            // Each asset is matched to every editable image whose key equals the
                            // asset's id. The asset's w and h go into positionX and positionY.
                            // Both placeholder and hint become folder + "/" + u + p, for example
                            // folder/images/img_0.png when u is images/ and p is img_0.png.
                            final JSONArray jsonArray = savedData.getJSONArray("assets");
                            for (int index2 = 0; index2 < jsonArray.length(); ++index2) {
                                final JSONObject jsonObject = jsonArray.getJSONObject(index2);
                                final String string = jsonObject.getString("id");
                                for (int index3 = 0; index3 < videoCreateActivity.videoModel.editableImages.size(); ++index3) {
                                    final EditableImage editableImage = videoCreateActivity.videoModel.editableImages.get(index3);
                                    if (string.equals(editableImage.key)) {
                                        editableImage.positionX = jsonObject.getInt("w");
                                        editableImage.positionY = jsonObject.getInt("h");
                                        editableImage.placeholder = file + "/" + jsonObject.getString("u") + jsonObject.getString("p");
                                        editableImage.hint = file + "/" + jsonObject.getString("u") + jsonObject.getString("p");
                                        videoCreateActivity.videoModel.editableImages.set(index3, editableImage);
                                    }
                                }
                            }
                            // Post-processing continues on the UI thread with the substituted JSON
                            // text, the .mp4 file and the media file found above. Either file may
                            // be null.
                            videoCreateActivity.rootActivity.runOnUiThread(new VideoSetupTask(videoCreateActivity, text, videoFile, mediaFile, 0));
                        }
                        return;
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                        videoCreateActivity.rootActivity.runOnUiThread(() -> { videoCreateActivity.rootActivity.dismissDialog(); FileUtils.showMessage(videoCreateActivity.rootActivity, "Something went wrong!"); videoCreateActivity.finish(); });
                        return;
                    }
                }
                // Reached only when no usable AVC encoder was found.
                videoCreateActivity.rootActivity.runOnUiThread(() -> { videoCreateActivity.rootActivity.dismissDialog(); FileUtils.showMessage(videoCreateActivity.rootActivity, "This device does not support this video."); videoCreateActivity.finish(); });
                return;
            }
            case 11: {
                final PosterRenderer posterRenderer = (PosterRenderer)this.target;
                final CanvasBinding binding = posterRenderer.view;
                // Sets the ratio as width over height, so 1080x1920 gives 0.5625. After the
                // redraw, tag 9 of TaskRunner is posted to the canvas view's queue, so it runs
                // after the work already queued there.
                binding.ratioLayout.setAspectRatio((float) posterRenderer.width / posterRenderer.height);
                final View canvasView = binding.canvasView;
                canvasView.invalidate();
                canvasView.post(new app.callbacks2.TaskRunner(posterRenderer, 9));
                return;
            }
            case 10: {
                final ThumbnailStripController thumbnailStripController = (ThumbnailStripController)this.target;
                thumbnailStripController.refresh();
                return;
            }
            case 9: {
                final ImagePickerController imagePickerController = (ImagePickerController)this.target;
                imagePickerController.host.reload();
                return;
            }
            case 8: {
                final PreviewTemplateActivity previewTemplateActivity = (PreviewTemplateActivity)this.target;
                DialogUtils.showAlertDialog(previewTemplateActivity, null, "Make sure you are connected to internet!", "Close", null, new PreviewTemplatePremiumListener(previewTemplateActivity));
                return;
            }
            case 7: {
                final NotificationActivity.LoadCallback loadCallback = (NotificationActivity.LoadCallback)this.target;
                DialogUtils.showAlertDialog(loadCallback.outer.activity, null, "Something went wrong!", "Close", null, new CallbackDispatcher2(loadCallback, 9));
                return;
            }
            case 6: {
                final CraftyNativeAdView craftyNativeAdView = (CraftyNativeAdView)this.target;
                if (craftyNativeAdView.isBanner) {
                    // Banners get a fixed height from dimens and are redrawn before the ad loads.
                    // Other ads keep their current layout height.
                    craftyNativeAdView.getLayoutParams().height = craftyNativeAdView.getResources().getDimensionPixelOffset(R.dimen.bannerHeight);
                    craftyNativeAdView.invalidate();
                }
                craftyNativeAdView.loadAd2();
                return;
            }
            case 5: {
                // Nothing happens when no result exists yet. A non-null value is delivered to the
                // listeners, and a null value is treated as a failure carrying result.error.
                final ResultTask resultTask = (ResultTask)this.target;
                final TaskResult result = resultTask.result;
                if (result != null) {
                    final Object value = result.value;
                    if (value != null) {
                        synchronized (resultTask) {
                            // Iterates a copy taken under the task's lock, so a listener that adds
                            // or removes listeners during onResult does not disturb the loop.
                            final Iterator iterator = new ArrayList<>(resultTask.listeners).iterator();
                            while (iterator.hasNext()) {
                                ((ResultListener) iterator.next()).onResult(value);
                            }
                        }
                    }
                    else {
                        resultTask.notifyFailure(result.error);
                    }
                }
                return;
            }
            case 4: {
                final AnimatedDrawable animatedDrawable = (AnimatedDrawable)this.target;
                // The progress update runs only while holding the semaphore, and finally releases
                // it even if setProgress throws. If the wait is interrupted, this frame's update
                // is skipped without error. A null layer skips the update entirely.
                final Semaphore progressLock = animatedDrawable.progressLock;
                final RootLayer layer = animatedDrawable.layer;
                if (layer != null) {
                    try {
                        progressLock.acquire();
                        try {
                            layer.setProgress(animatedDrawable.animator.getValue());
                        }
                        finally {
                            progressLock.release();
                        }
                    }
                    catch (InterruptedException ex3) {}
                }
                return;
            }
            case 3: {
                final InputStream inputStream = (InputStream)this.target;
                // Closes the stream through StreamUtils.closeQuietly.
                StreamUtils.closeQuietly(inputStream);
                return;
            }
            case 2: {
                // Uses the locking and zero rules of countDown above.
                this.countDown();
                return;
            }
            case 1: {
                ((ResultHandler)this.target).handle(null);
                return;
            }
            case 0: {
                ((Toolbar)this.target).showOverflowMenu();
                return;
            }
        }
    }
}
