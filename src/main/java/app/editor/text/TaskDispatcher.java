/*
 * Routes many unrelated callbacks through one class: each instance pairs an integer kind with a
 * target object, and every callback method casts target to the type that callback needs. The
 * methods apply, onResult, onFailure and then switch on kind and send any unlisted value to their
 * default branch; the other methods ignore kind. An instance works only when registered for the
 * callback its target matches, since a mismatched target fails at the cast with a
 * ClassCastException. The longest path, parseRuleFile, reads a binary file of float tables,
 * renames the tables and passes the resulting dictionary to each pending rule task.
 */
package app.editor.text;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.DialogUtils;
import app.access.NetworkUtils;
import app.access.PermissionUtils;
import app.auth.LinkAccountViewModel;
import app.adapter.SquareStickerAdapter;
import app.adapter.TemplateSectionAdapter;
import app.ads.InterstitialAdManager;
import app.ads.listener.AdLoadedListener;
import app.auth.AuthHandler;
import app.authresult.AuthErrorMapper;
import ui.activity.BaseActivity;
import app.base.CallbackDispatcher;
import app.callbacks.FixedTempItemListener;
import app.callbacks.UpdateCheckCallback;
import kotlin.text.Charsets;
import app.content.loader.CoinsListLoader;
import app.content.loader.FontLoader;
import app.crop.TextLayer;
import app.dispatch2.DispatchTask2;
import app.download.FileDownloader;
import app.drm.TaskRunnable;
import com.google.android.datatransport.Encoding;
import app.events.EventStore;
import app.pdf.adapter.ExportAdapter;
import app.helpers.ItemListParser;
import ka.ActivityLauncher;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import app.model.DesignElement;
import app.model.DownloadItem;
import app.model.ElementStyle;
import app.model.TemplateDesign;
import model.CoinTransaction;
import app.payment.PaymentInfo;
import app.pdf.ui.MediaListFragment;
import app.pdf.ui.MediaLoadObserver;
import app.callbacks3.PremiumTemplateRequest;
import app.rules.RuleDictionary;
import app.rules.RuleLoader;
import app.rules.RuleManager;
import app.rules.RuleTable;
import app.crashguard.SafeRunner;
import app.screens.ActivityActionHandler;
import app.screens.TemplateListFragment;
import app.strings.StringUtils;
import app.tasks.DispatchCallback;
import app.ui.BaseEditorActivity;
import app.upload.CardSaveResult;
import app.files.FileUtils;

import com.norriza.art.activities.FirstActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.norriza.art.referandearn.CoinTransactionAdapter;
import com.norriza.art.referandearn.ReferHistoryActivity;
import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.creation.activity.MyCreationActivity;
import com.norriza.editor.EditImageActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.sanojpunchihewa.updatemanager.InAppUpdateManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.activity.result.ActivityResult;

/**
 * Implementing all these interfaces lets one small object be handed out as any of these listeners;
 * the callback it really serves is fixed by the target and kind given to the constructor.
 */
public final class TaskDispatcher implements TwoSideSeekBar.ValueChangeListener, ActivityLauncher.ResultCallback, ItemListParser.ParseCallback, Function, CoinsListLoader.CoinsListCallback, CardSaveResult.SaveListener, AdLoadedListener, PermissionUtils.PermissionCallback, InterstitialAdManager.OnAdLoadedListener, ExportAdapter.ExportListener, FileDownloader.DownloadListener, OnFailureListener, Continuation, EventStore.EventStoreCallback, BreadcrumbSource, OnSuccessListener {
    /**
     * Picks the branch in the methods that switch on it; a value not named in a switch falls to
     * that switch's default branch.
     */
    public final int kind;
    /**
     * The single object the callbacks act on, e.g. a List of RuleManager.Task for parseRuleFile or
     * an EventStore for apply's default branch.
     */
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void parseRuleFile(File file) {
        // The list of rule tasks that need the dictionary this file yields; none of them is
        // touched unless the whole file parses.
        List slaves = (List) this.target;
        HashMap mappings = RuleDictionary.mappings;
        RuleLoader loader = RuleLoader.INSTANCE;
        // When SafeRunner has blocked RuleLoader, reading is skipped and weights ends null, so no
        // task is processed.
        boolean blocked = SafeRunner.isBlocked(RuleLoader.class);
        // index walks the dimensions of one shape and is reset to 0 after each table, so every
        // shape starts at its first dimension.
        int index = 0;
        HashMap weights;
        // Only break parse keeps weights; every other exit (blocked loader, short file, truncated
        // data or any exception) falls through to weights = null, so a partly read file never
        // yields partial weights.
        parse: {
            if (!blocked) {
                try {
                    InputStream stream = new FileInputStream(file);
                    // available() is taken as the file's full length, and the whole file is read
                    // into one array of that size.
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    // File layout: 4-byte little-endian header length, a JSON header of tensor shapes, then float data.
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = header.getInt();
                        // Float data begins right after the header, e.g. a header length of 100
                        // puts the first table at byte 104; the check below rejects files too
                        // short to hold the whole header.
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            // The header bytes are decoded as UTF-8 JSON whose keys are table
                            // names and whose values are shape arrays.
                            String json = new String(bytes, 4, headerLength, Charsets.UTF_8);
                            JSONObject object = new JSONObject(json);
                            JSONArray names = object.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            int lastKey = length - 1;
                            // Copies the object's key names into an array one by one; with no keys
                            // the loop body never runs.
                            if (lastKey >= 0) {
                                int k = 0;
                                while (true) {
                                    int next = k + 1;
                                    keys[k] = names.getString(k);
                                    if (next > lastKey) {
                                        break;
                                    }
                                    k = next;
                                }
                            }
                            // Sorted key order is the order in which float blocks are read, so the
                            // data section must store its tables in ascending key order.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int keyIndex = 0;
                            while (true) {
                                // Every key was read without running past the file end, so the
                                // block is left with weights intact.
                                if (keyIndex >= length) {
                                    break parse;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                // A null key reads no data and leaves offset unchanged.
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = object.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                int lastDimension = dimensions - 1;
                                // size is the product of the dimensions, e.g. shape [2, 3] gives
                                // 6; an empty shape counts as one value.
                                int size;
                                if (lastDimension >= 0) {
                                    size = 1;
                                    while (true) {
                                        int nextDimension = index + 1;
                                        size *= shape[index] = shapeArray.getInt(index);
                                        if (nextDimension > lastDimension) {
                                            break;
                                        }
                                        index = nextDimension;
                                    }
                                } else {
                                    size = 1;
                                }
                                // Four bytes per float, so shape [2, 3] needs 24 bytes starting at
                                // offset, and the next table starts 24 bytes later.
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // This table would run past the file end: reading stops and the
                                // method falls through to weights = null.
                                if (end > available) {
                                    break;
                                }
                                // Views exactly this table's bytes as little-endian floats and
                                // copies size of them into the new table's values.
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                RuleTable table = new RuleTable(shape);
                                data.asFloatBuffer().get(table.values, 0, size);
                                weights.put(key, table);
                                // Advances to the next table's data and restarts the dimension
                                // counter.
                                offset = end;
                                index = 0;
                            }
                        }
                    }
                } catch (Exception e1) {} catch (Throwable e1) {
                    SafeRunner.handleThrowable(RuleLoader.class, e1);
                }
            }
            weights = null;
        }
        HashMap renamedWeights;
        // Only break remap keeps renamedWeights; a null weights map or break unmapped falls
        // through to renamedWeights = null.
        remap: {
            unmapped: {
                if (weights != null) {
                    renamedWeights = new HashMap<>();
                    Map keyMappings;
                    // Keys are renamed through RuleDictionary.mappings unless SafeRunner blocks
                    // RuleDictionary or reading the field throws; then every key keeps its file
                    // name.
                    if (!SafeRunner.isBlocked(RuleDictionary.class)) {
                        try {
                            keyMappings = RuleDictionary.mappings;
                        } catch (Throwable e1) {
                            SafeRunner.handleThrowable(RuleDictionary.class, e1);
                            keyMappings = null;
                        }
                    } else {
                        keyMappings = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        // A key present in the mappings takes its mapped name; a key mapped to
                        // null discards the whole result, not just that table.
                        if (keyMappings != null && keyMappings.containsKey(entry.getKey())) {
                            key = (String) keyMappings.get(entry.getKey());
                            if (key == null) {
                                break unmapped;
                            }
                        }
                        // If two keys end up with the same name, only the table iterated last
                        // remains, because HashMap.put overwrites.
                        renamedWeights.put(key, entry.getValue());
                    }
                    break remap;
                }
            }
            renamedWeights = null;
        }
        RuleDictionary dictionary;
        if (renamedWeights != null) {
            // If the constructor throws, there is no dictionary and no task runs.
            try {
                dictionary = new RuleDictionary(renamedWeights);
            } catch (Exception e1) {
                dictionary = null;
            }
        } else {
            dictionary = null;
        }
        if (dictionary != null) {
            // Each task gets its own DispatchCallback holding the task and the shared dictionary;
            // that callback's parseRuleFile then handles the task's own file.
            for (RuleManager.Task task : (List<RuleManager.Task>) slaves) {
                // The local file name is built from the task's name and version, so a new version
                // gets a new file.
                String fileName = StringUtils.appendAndBuild(new StringBuilder().append(task.name).append('_'), task.version, "_rule");
                DispatchCallback callback = new DispatchCallback(16, task, dictionary);
                File ruleFile = new File(RuleLoader.getDirectory(), fileName);
                String url = task.url;
                // With a URL and no local copy, the file is downloaded and the callback runs when
                // the download reports back; otherwise the callback gets the file at once, even a
                // missing one when url is null.
                if (url != null && !ruleFile.exists()) {
                    new FileDownloader(url, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.parseRuleFile(ruleFile);
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Any throwable, including checked ones from the network and file code, leaves through
        // sneakyThrow unchanged.
        try {
            int i = this.kind;
            Object obj2 = this.target;
            switch (i) {
                // Loads all saved templates from the app's SQLite helper and appends them to the
                // fragment's templates list.
                case 5:
                    {
                        TemplateListFragment templateListFragment = (TemplateListFragment) obj2;
                        int i3 = TemplateListFragment.INITIAL_INDEX;
                        templateListFragment.getClass();
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = templateListFragment.templates;
                        SQLiteOpenHelper dbHelper = templateListFragment.activity.appConfig;
                        dbHelper.getClass();
                        ArrayList arrayList3 = new ArrayList();
                        // Newest templates come first because rows are ordered by id descending.
                        Cursor rawQuery = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM TEMPLATES ORDER BY id DESC;", null);
                        if (rawQuery != null) {
                            // A null cursor or an empty result adds nothing to the list.
                            if (rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
                                do {
                                    ElementStyle elementStyle = new ElementStyle();
                                    // Columns map onto ElementStyle fields as written: id to
                                    // width, string_id to fontName, name to textColor, width to
                                    // alignment, height to lineSpacing and thumb to label.
                                    elementStyle.width = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("id"));
                                    elementStyle.fontName = rawQuery.getString(rawQuery.getColumnIndexOrThrow("string_id"));
                                    elementStyle.textColor = rawQuery.getString(rawQuery.getColumnIndexOrThrow("name"));
                                    elementStyle.alignment = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("width"));
                                    elementStyle.lineSpacing = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("height"));
                                    elementStyle.label = rawQuery.getString(rawQuery.getColumnIndexOrThrow("thumb"));
                                    arrayList3.add(elementStyle);
                                } while (rawQuery.moveToNext());
                            }
                            rawQuery.close();
                        }
                        // Rows are appended, so templates already in the list stay and a repeated
                        // call adds the same rows again.
                        arrayList2.addAll(arrayList3);
                        return Observable.fromIterable(arrayList);
                    }
                // Downloads one item with a form POST and writes the body to the item's directory
                // under its fileName.
                case 7:
                    {
                        FontLoader fontLoader = (FontLoader) obj2;
                        fontLoader.getClass();
                        OkHttpClient client = ClientFactory.createClient();
                        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                        AppPrefs prefs = fontLoader.prefs;
                        String paramName = prefs.getScriptParam("param_0");
                        String paramValue = prefs.getScriptParam("param_0_v");
                        String idParamName = prefs.getScriptParam("param_76");
                        DownloadItem item = fontLoader.item;
                        // The body joins two name=value pairs read from AppPrefs, the second value
                        // being the item id; the same pairs are repeated as headers below.
                        RequestBody body = RequestBody.create(paramName + "=" + paramValue + "&" + idParamName + "=" + item.id, mediaType);
                        Request.Builder builder = new Request.Builder();
                        builder.url(item.url);
                        builder.method("POST", body);
                        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                        builder.addHeader(prefs.getScriptParam("param_ua"), prefs.getScriptParam("param_ua_v"));
                        builder.addHeader(prefs.getScriptParam("param_fa"), "1");
                        builder.addHeader(prefs.getScriptParam("param_0"), prefs.getScriptParam("param_0_v"));
                        builder.addHeader(prefs.getScriptParam("param_76"), item.id);
                        Request request = builder.build();
                        // execute() runs the call synchronously and blocks the calling thread
                        // until the response arrives.
                        Response response = client.newCall(request).execute();
                        ResponseBody responseBody = response.body();
                        // A missing body or any status other than 200 closes the response and
                        // throws; apply hands that exception to its caller unchanged.
                        if (responseBody == null || response.code() != 200) {
                            response.close();
                            throw new Exception();
                        }
                        // The target directory and file are prepared before the output stream
                        // opens, so the copy has a place to write.
                        InputStream input = responseBody.source().inputStream();
                        File directory = item.directory;
                        FileUtils.prepareDirectory(directory);
                        File file = new File(directory, item.fileName);
                        FileUtils.prepareFile(file);
                        OutputStream output = new FileOutputStream(file);
                        // Copies the body in 1 KB chunks until read returns -1; the finally block
                        // closes output and then input even when a read or write throws.
                        byte[] buffer = new byte[1024];
                        try {
                            while (true) {
                                int read = input.read(buffer);
                                if (read == -1) {
                                    output.flush();
                                    output.close();
                                    input.close();
                                    // Success is signalled by an Observable of a single empty
                                    // string.
                                    return Observable.just("");
                                }
                                output.write(buffer, 0, read);
                            }
                        } finally {
                            try {
                                output.close();
                            } finally {
                                input.close();
                            }
                        }
                    }
                // Every other kind treats obj as a cursor whose column 0 is an int id and column 1
                // a string, and records each row as a dropped event with reason MESSAGE_TOO_OLD.
                default:
                    {
                        EventStore eventStore = (EventStore) obj2;
                        Cursor cursor = (Cursor) obj;
                        Encoding encoding = EventStore.DEFAULT_ENCODING;
                        eventStore.getClass();
                        // moveToNext starts from the cursor's current position; a fresh cursor
                        // sits before its first row, so every row is visited.
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(0);
                            String string = cursor.getString(1);
                            eventStore.recordDroppedEvent(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResult(Object obj) {
        // obj is an ActivityResult in every branch, and each branch acts only on result code -1,
        // Activity.RESULT_OK.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                {
                    TemplateSectionAdapter templateSectionAdapter = (TemplateSectionAdapter) obj2;
                    ActivityResult result = (ActivityResult) obj;
                    templateSectionAdapter.getClass();
                    // Only an OK result that carries data passes the template stored under
                    // templateModel to the adapter's callback.
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            TemplateDesign templateDesign = (TemplateDesign) intent.getSerializableExtra("templateModel");
                            ((FixedTempItemListener) templateSectionAdapter.callback).onTemplateSelected(templateDesign);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Same pattern as the template case: an OK result with data passes the sticker
                    // under stickerModel to the adapter's item listener.
                    SquareStickerAdapter squareStickerAdapter = (SquareStickerAdapter) obj2;
                    ActivityResult result = (ActivityResult) obj;
                    squareStickerAdapter.getClass();
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            DesignElement designElement = (DesignElement) intent.getSerializableExtra("stickerModel");
                            squareStickerAdapter.listener.onItemClick(designElement);
                        }
                    }
                    return;
                }
            case 4:
                {
                    BaseActivity baseActivity = (UpdateCustomOrderActivity) obj2;
                    ActivityResult result = (ActivityResult) obj;
                    int i2 = UpdateCustomOrderActivity.REQUEST_CODE;
                    baseActivity.getClass();
                    // After a successful payment a toast and a dialog appear, then TaskRunnable
                    // kind 11 runs 1000 ms later on a Handler bound to the calling thread's
                    // looper.
                    if (result.getResultCode() == -1) {
                        FileUtils.showToast(baseActivity.rootActivity, "Payment successfully");
                        baseActivity.rootActivity.showDialog();
                        new Handler().postDelayed(new TaskRunnable(baseActivity, 11), 1000L);
                    }
                    return;
                }
            default:
                {
                    BaseEditorActivity editorActivity = (EditImageActivity) obj2;
                    ActivityResult result = (ActivityResult) obj;
                    int i2 = EditImageActivity.REQUEST_CODE;
                    editorActivity.getClass();
                    Intent intent = result.getData();
                    // Needs both an OK code and data; the dialog is shown first, and the intent is
                    // handled on a new thread so the work stays off the main thread.
                    if (result.getResultCode() == -1 && intent != null) {
                        editorActivity.showDialog();
                        new Thread(new DispatchTask2(14, editorActivity, intent)).start();
                    }
                    return;
                }
        }
    }

    @Override
    public final void showItemMenu(int i) {
        // i is the tapped item's position and must be a valid index into mediaList; the handler
        // gets that position, the fragment and the item's uri to carry out the chosen option.
        MediaLoadObserver mediaLoadObserver = (MediaLoadObserver) this.target;
        MediaListFragment mediaListFragment = mediaLoadObserver.listFragment;
        Uri uri = mediaListFragment.mediaList.get(i).uri;
        DialogUtils.showActionSheet(mediaListFragment.activity, new String[]{"View", "Share", "Delete", "Close"}, null, new ActivityActionHandler(i, mediaListFragment, uri));
    }

    @Override
    public final void onGranted() {
        // Runs after the permission is granted: opens music selection with outputFileName as the
        // default path, and CallbackDispatcher kind 5 receives the result.
        VideoCreateActivity videoCreateActivity = (VideoCreateActivity) this.target;
        int i = VideoCreateActivity.DEFAULT_POSITION;
        videoCreateActivity.getClass();
        Intent intent = new Intent(videoCreateActivity.rootActivity, (Class<?>) MusicSelectionActivity.class);
        intent.putExtra("defaultMusicPath", videoCreateActivity.outputFileName);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(videoCreateActivity, 5);
        videoCreateActivity.launcher.launch(intent, callbackDispatcher);
    }

    @Override
    public final void onLoaded(boolean z, long j, boolean z2, ArrayList arrayList, Throwable th) {
        ReferHistoryActivity referHistoryActivity = (ReferHistoryActivity) this.target;
        // z true shows a footer with NetworkUtils' error message and leaves the loaded items
        // unchanged.
        if (z) {
            CoinTransactionAdapter coinTransactionAdapter = referHistoryActivity.historyAdapter;
            Boolean bool = Boolean.TRUE;
            coinTransactionAdapter.showFooter(NetworkUtils.getErrorMessage(referHistoryActivity), bool);
        } else {
            // Otherwise refreshed and the adapter's hasMore both become false before the new page
            // is added.
            Boolean bool = referHistoryActivity.refreshed = Boolean.FALSE;
            CoinTransactionAdapter coinTransactionAdapter = referHistoryActivity.historyAdapter;
            coinTransactionAdapter.hasMore = bool;
            ArrayList<CoinTransaction> items = coinTransactionAdapter.items;
            // A trailing null entry is removed, with a matching notifyItemRemoved, before new
            // items are appended; the code expects items to be non-empty at this point.
            int last = items.size() - 1;
            if (items.get(last) == null) {
                items.remove(last);
                coinTransactionAdapter.notifyItemRemoved(last);
            }
            // initialized takes the flag z2 from the loader.
            referHistoryActivity.initialized = z2;
            referHistoryActivity.historyAdapter.addItems(arrayList);
        }
    }

    @Override
    public final void exportTemplate() {
        // Pauses playback, then offers the template for purchase at the price for the user's
        // currency.
        SaveVideoActivity saveVideoActivity = (SaveVideoActivity) this.target;
        PaymentInfo paymentInfo = saveVideoActivity.videoModel.payment;
        saveVideoActivity.pausePlayback();
        String currency = saveVideoActivity.helper.getCurrency();
        String price;
        // INR in any letter case selects inrPrice and every other currency selects globalPrice;
        // the chosen price and currency travel on to PremiumTemplateRequest.
        if (currency.equalsIgnoreCase("INR")) {
            price = paymentInfo.inrPrice;
        } else {
            price = paymentInfo.globalPrice;
        }
        DialogUtils.showPurchaseDialog(saveVideoActivity.rootActivity, "Please purchase to export this template for " + price, true, false, new PremiumTemplateRequest(saveVideoActivity, paymentInfo, price, currency));
    }

    @Override
    public final void onValueChanged(double d) {
        TextStrokeFragment textStrokeFragment = (TextStrokeFragment) this.target;
        TextLayer textLayer = textStrokeFragment.textItem;
        // With no text item selected the change is ignored and nothing is redrawn.
        if (textLayer != null) {
            // The seek value is divided by ten for the model and shown back at its own scale, e.g.
            // 37 stores 3.7 in strokeModel.top and shows 37, then the canvas is redrawn.
            double value = d / 10.0d;
            textLayer.strokeModel.top = value;
            textStrokeFragment.strokeLayoutBinding.glowBlurText.setText(String.valueOf(Math.round(value * 10.0d)));
            textStrokeFragment.activity.templateFragment.binding.canvas.invalidate();
        }
    }

    @Override
    public final void onAdLoaded() {
        // Once the ad reports loaded, the activity's super back-press is run through its static
        // helper.
        MyCreationActivity.invokeSuperBackPressed((MyCreationActivity) this.target);
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Turns the exception into an auth error through AuthErrorMapper and reports it to the
            // handler.
            case 15:
                ((AuthHandler) obj).onError(AuthErrorMapper.fromException(exc));
                return;
            default:
                {
                    // When the manager's x field is set it is cast to FirstActivity;
                    // updateAvailable is cleared with a synchronous commit, then the activity
                    // loads from its database if online or runs TaskRunnable kind 6 on the UI
                    // thread if not.
                    InAppUpdateManager.a_2 handler = ((InAppUpdateManager) obj).x;
                    if (handler != null) {
                        FirstActivity activity = (FirstActivity) handler;
                        SharedPreferences.Editor editor = activity.helper.editor;
                        editor.putBoolean("updateAvailable", false);
                        editor.commit();
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            activity.loadFromDatabase(new UpdateCheckCallback(activity));
                        } else {
                            activity.runOnUiThread(new app.drm.TaskRunnable(activity, 6));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AndroidAppCheckTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.target, (AppCheckTokenResult) obj);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public final Object then(Task task) {
        // Kind 16 links the credential to the user of a successful sign-in and returns a failed
        // task as it is, so its error reaches the next step.
        switch (this.kind) {
            case 16:
                AuthCredential authCredential = (AuthCredential) this.target;
                return !task.isSuccessful() ? task : ((AuthResult) task.getResult()).getUser().linkWithCredential(authCredential);
            default:
                // getResult throws if the task failed; without a pending credential the sign-in
                // result is returned as a completed task, otherwise the credential is linked and
                // CallbackDispatcher kind 17 continues with the original result.
                LinkAccountViewModel linkAccountViewModel = (LinkAccountViewModel) this.target;
                linkAccountViewModel.getClass();
                AuthResult authResult = (AuthResult) task.getResult();
                return linkAccountViewModel.pendingCredential == null ? Tasks.forResult(authResult) : authResult.getUser().linkWithCredential(linkAccountViewModel.pendingCredential).continueWith(new CallbackDispatcher(authResult, 17));
        }
    }

    // Lets apply propagate checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
