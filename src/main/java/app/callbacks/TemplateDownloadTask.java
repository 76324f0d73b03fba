/*
 * Serves two roles, each reading owner, data and extra as different types. As an RxJava Function,
 * mode 1 lists every page image, layer image and font the template lacks on disk, posts that list
 * in a form request and saves the returned zip with progress updates. Mode 0 and any other value
 * download a video template archive into the vTempData folder. Both return Observable.just("") and
 * throw to abort when a step fails or the activity is closing. As an ActivityLauncher callback,
 * onResult opens a template for premium users or offers the watch dialog.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Typeface;

import app.access.ClientFactory;
import app.callback.MultiCallback;
import app.content.loader.TemplateDownloadState;
import app.content.loader.TemplateProgressTask;
import app.content.loader.VideoDownloadState;
import app.content.loader.VideoProgressTask;
import app.dialogs.DialogUtils;
import app.editor.model.ElementLayer;
import app.editor.model.PageLayer;
import app.model.ProjectEntry;
import app.model.TemplateDesign;
import app.template.model.Template;
import com.norriza.art.activities.FixedTempListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;
import ka.ActivityLauncher;
import app.files.FileUtils;
import app.util.ThreadUtils;
import androidx.activity.result.ActivityResult;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class TemplateDownloadTask implements ActivityLauncher.ResultCallback, Function {
    /**
     * Selects the apply branch; onResult does not read it.
     */
    public final int mode;
    public final Object extra;
    public final Serializable data;
    /**
     * owner is a VideoDownloadState in mode 0, a TemplateDownloadState in mode 1 and the
     * FixedTempListActivity for onResult; data and extra change type along with it.
     */
    public final Object owner;

    /**
     * In the parameters, data comes before owner.
     */
    public TemplateDownloadTask(int mode, Serializable data, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.mode) {
            case 0:
            default:
                // The casts depend on the constructor getting matching types; a mismatch throws
                // ClassCastException here.
                VideoDownloadState videoDownloadState = (VideoDownloadState) this.owner;
                Template model = (Template) this.data;
                VideoDownloadState.VideoCallback videoCallback = (VideoDownloadState.VideoCallback) this.extra;
                String videoInput = (String) obj;
                Activity activity = videoDownloadState.activity;
                File file = new File(activity.getFilesDir(), "vTempData");
                // childOf rejects names that resolve outside vTempData, so folderName and fileName
                // cannot point elsewhere on disk.
                File folder = childOf(file, model.folderName);
                File videoFile = childOf(file, model.fileName);
                // An existing folder counts as already downloaded: only a leftover archive file is
                // deleted, and no network access happens.
                if (folder.exists()) {
                    FileUtils.deleteFile(videoFile);
                } else {
                    // A new download first empties vTempData through clearDir and resets items to
                    // the single entry describing this template.
                    FileUtils.clearDir(file);
                    ArrayList<ProjectEntry> outputFiles = videoDownloadState.items;
                    outputFiles.clear();
                    // If ensureDir fails, the bare Exception ends the call with an error.
                    if (!FileUtils.ensureDir(file)) {
                        throw new Exception();
                    }
                    ProjectEntry entry = new ProjectEntry();
                    entry.file = folder;
                    entry.description = model.fileName;
                    outputFiles.add(entry);
                    URL url = new URL(model.videoZipUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    InputStream input = new BufferedInputStream(url.openStream());
                    OutputStream output = new FileOutputStream(videoFile);
                    long total = 0;
                    // getContentLength returns -1 when the server sends no length, and that value
                    // goes to each VideoProgressTask as the total.
                    int totalLength = connection.getContentLength();
                    // Reads 1 KB at a time; a 5000-byte file takes four reads of 1024 and one of
                    // 904, each posting a progress update.
                    byte[] buffer = new byte[1024];
                    try {
                        while (true) {
                            int count = input.read(buffer);
                            if (count == -1) {
                                output.flush();
                                output.close();
                                input.close();
                                // When the stream ends, the archive goes to moveFile with the
                                // target folder and is then deleted, so the downloaded file itself
                                // is not kept.
                                FileUtils.moveFile(videoFile, folder);
                                FileUtils.deleteFile(videoFile);
                                // A destroyed or finishing activity turns a finished download into
                                // an error, so no result is reported to a screen that is closing.
                                if (!activity.isDestroyed() && !activity.isFinishing()) {
                                    break;
                                }
                                throw new Exception();
                            }
                            total += (long) count;
                            // Each chunk posts a progress task to the UI thread with the running
                            // total, for example 2048 after the second full read.
                            activity.runOnUiThread(new VideoProgressTask(total, totalLength, videoCallback));
                            output.write(buffer, 0, count);
                        }
                    } finally {
                        output.close();
                        input.close();
                    }
                }
                return Observable.just("");
            case 1:
                TemplateDownloadState templateDownloadState = (TemplateDownloadState) this.owner;
                TemplateDesign design = (TemplateDesign) this.data;
                TemplateDownloadState.TemplateCallback templateCallback = (TemplateDownloadState.TemplateCallback) this.extra;
                String templateInput = (String) obj;
                // items and names are cleared first, so each call rebuilds them; names then
                // records font paths already queued so that no font is requested twice.
                ArrayList<ProjectEntry> outputFiles2 = templateDownloadState.items;
                outputFiles2.clear();
                ArrayList<String> fonts = templateDownloadState.names;
                fonts.clear();
                JsonArray array = new JsonArray();
                for (int pageIndex = 0; pageIndex < design.designs.size(); pageIndex++) {
                    PageLayer page = design.designs.get(pageIndex);
                    // For page types 0 and 1, the page image is queued when hasFile reports it
                    // missing; other page types queue no page image.
                    if ((page.type == 0 || page.type == 1) && !FileUtils.hasFile(templateDownloadState.activity, page.image)) {
                        JsonObject json = new JsonObject();
                        json.addProperty("file", page.image);
                        json.addProperty("folder", FileUtils.getMediaFolder(templateDownloadState.activity).getName());
                        array.add(json);
                    }
                    // createFromFile throws for a missing or unreadable file, and that failure
                    // counts as absent, queuing the default font under its raw preference value.
                    String defaultFont = templateDownloadState.config.getPrefValue("default_ttf");
                    try {
                        Typeface.createFromFile(new File(FileUtils.getFontFolder(templateDownloadState.activity), FileUtils.toFontFileName(defaultFont)));
                    } catch (Exception e) {
                        JsonObject json2 = new JsonObject();
                        json2.addProperty("file", defaultFont);
                        json2.addProperty("folder", FileUtils.getFontFolder(templateDownloadState.activity).getName());
                        array.add(json2);
                    }
                    for (int layerIndex = 0; layerIndex < page.layers.size(); layerIndex++) {
                        ElementLayer layer = page.layers.get(layerIndex);
                        // Layer type 1 has its image checked; every other layer type has its font
                        // checked instead.
                        if (layer.layerType == 1) {
                            if (!FileUtils.hasFile(templateDownloadState.activity, layer.image)) {
                                JsonObject json3 = new JsonObject();
                                json3.addProperty("file", layer.image);
                                json3.addProperty("folder", FileUtils.getMediaFolder(templateDownloadState.activity).getName());
                                array.add(json3);
                            }
                        } else {
                            try {
                                Typeface.createFromFile(new File(FileUtils.getFontFolder(templateDownloadState.activity), layer.font));
                            } catch (Exception e) {
                                // Missing layer fonts are requested as default_ttf_base plus the
                                // font name, and the names check skips one already queued, so two
                                // layers that share a font add one entry.
                                if (!fonts.contains(templateDownloadState.config.getPrefValue("default_ttf_base") + layer.font)) {
                                    JsonObject json4 = new JsonObject();
                                    json4.addProperty("file", templateDownloadState.config.getPrefValue("default_ttf_base") + layer.font);
                                    json4.addProperty("folder", FileUtils.getFontFolder(templateDownloadState.activity).getName());
                                    array.add(json4);
                                    fonts.add(templateDownloadState.config.getPrefValue("default_ttf_base") + layer.font);
                                }
                            }
                        }
                    }
                }
                // All missing files go into a single request entry; with nothing missing, items
                // stays empty and the loop below makes no request.
                if (array.size() != 0) {
                    ProjectEntry downloadEntry = new ProjectEntry();
                    downloadEntry.title = templateDownloadState.config.getPrefValue("api_6");
                    // The JSON text of the list is sent as the form part named by param_76;
                    // starred marks the reply as a zip and sets isZip to 1.
                    downloadEntry.thumbnailPath = array.toString();
                    // The zip is saved in the parent of the media folder and passed to moveFile
                    // from there after the download.
                    downloadEntry.file = FileUtils.getMediaFolder(templateDownloadState.activity).getParentFile();
                    downloadEntry.description = "template.zip";
                    downloadEntry.starred = true;
                    outputFiles2.add(downloadEntry);
                }
                // items was cleared above and receives at most one entry, so this loop runs zero
                // or one times; entryIndex is still passed with each progress update.
                for (int entryIndex = 0; entryIndex < outputFiles2.size(); entryIndex++) {
                    ProjectEntry projectEntry = outputFiles2.get(entryIndex);
                    OkHttpClient client = ClientFactory.createClient();
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    String nonceKey = templateDownloadState.config.getPrefValue("param_78");
                    Random random = new Random();
                    // The 20-character random value is built from one uppercase letter, one
                    // lowercase letter and one digit, then 17 more from the 62-character mixed
                    // alphabet; the loop starts at length 3 and stops at 20.
                    StringBuilder stringBuilder = new StringBuilder(20);
                    stringBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(26)));
                    stringBuilder.append("abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(26)));
                    stringBuilder.append("0123456789".charAt(random.nextInt(10)));
                    for (int length = stringBuilder.length(); length < 20; length++) {
                        stringBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length())));
                    }
                    // Every form part name except isZip comes from preferences, so configuration
                    // sets the request layout.
                    formBuilder.addFormDataPart(nonceKey, stringBuilder.toString());
                    formBuilder.addFormDataPart(templateDownloadState.config.getPrefValue("param_ua"), templateDownloadState.config.getPrefValue("param_ua_v"));
                    formBuilder.addFormDataPart(templateDownloadState.config.getPrefValue("param_fa"), "1");
                    formBuilder.addFormDataPart(templateDownloadState.config.getPrefValue("param_0"), templateDownloadState.config.getPrefValue("param_0_v"));
                    formBuilder.addFormDataPart(templateDownloadState.config.getPrefValue("param_76"), projectEntry.thumbnailPath);
                    formBuilder.addFormDataPart("isZip", projectEntry.starred ? "1" : "0");
                    MultipartBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    // title holds the request URL read from the api_6 preference.
                    requestBuilder.url(projectEntry.title);
                    requestBuilder.post(formBody);
                    Request request = requestBuilder.build();
                    Response response = client.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    // Any other status or a missing body closes the response and skips the file
                    // without an error.
                    if (responseBody != null && response.code() == 200) {
                        InputStream stream = responseBody.byteStream();
                        File downloadDir = projectEntry.file;
                        FileUtils.ensureDir(downloadDir);
                        File zipFile = new File(downloadDir, projectEntry.description);
                        FileUtils.deleteFile(zipFile);
                        long downloaded = 0;
                        // contentLength is -1 when the server sends no length; the value goes to
                        // each TemplateProgressTask as the total.
                        int contentLength = (int) responseBody.contentLength();
                        OutputStream zipOutput = new FileOutputStream(zipFile);
                        byte[] zipBuffer = new byte[1024];
                        try {
                            while (true) {
                                int read = stream.read(zipBuffer);
                                if (read == -1) {
                                    break;
                                }
                                downloaded += (long) read;
                                templateDownloadState.activity.runOnUiThread(new TemplateProgressTask(templateDownloadState, downloaded, contentLength, entryIndex, templateCallback));
                                zipOutput.write(zipBuffer, 0, read);
                            }
                            zipOutput.flush();
                        } finally {
                            zipOutput.close();
                            stream.close();
                        }
                        // Only starred entries go through moveFile into the target folder, and the
                        // single zip entry built above is always starred.
                        if (projectEntry.starred) {
                            FileUtils.moveFile(zipFile, projectEntry.file);
                        }
                        // The activity check runs after the file is written, so a closing screen
                        // keeps the download but still ends the call with an error.
                        if (templateDownloadState.activity.isDestroyed() || templateDownloadState.activity.isFinishing()) {
                            throw new Exception();
                        }
                    } else {
                        response.close();
                    }
                }
                return Observable.just("");
        }
    }

    /**
     * Resolves name under base and throws unless the child's canonical path starts with base's
     * canonical path plus a separator. A name such as ../x is therefore rejected. The added
     * separator also stops a sibling folder whose name only begins with base's name from passing
     * the check.
     */
    private static File childOf(File base, String name) throws Exception {
        File child = new File(base, name);
        String basePath = base.getCanonicalPath() + File.separator;
        if (!child.getCanonicalPath().startsWith(basePath)) {
            throw new Exception();
        }
        return child;
    }

    /**
     * Called when a launched screen returns. Premium users go straight to the template through
     * startActivityWithAction. A user who has not watched gets a Premium Feature dialog, and its
     * choice goes to MultiCallback mode 2 with the same template and class. A non-premium user who
     * has already watched gets nothing further.
     */
    @Override
    public final void onResult(Object result) {
        FixedTempListActivity fixedTempListActivity = (FixedTempListActivity) this.owner;
        String templateName = (String) this.data;
        Class targetClass = (Class) this.extra;
        ActivityResult activityResult = (ActivityResult) result;
        int flag = FixedTempListActivity.defaultFlag;
        if (ThreadUtils.isPremium(fixedTempListActivity.activity)) {
            fixedTempListActivity.startActivityWithAction(targetClass, templateName);
        } else if (!ThreadUtils.hasWatched(fixedTempListActivity.activity)) {
            DialogUtils.showWatchAlertDialog(fixedTempListActivity.activity, "Premium Feature", "Click \"Watch\" to unlock the feature.", new MultiCallback(fixedTempListActivity, templateName, targetClass, 2));
        }
    }
}
