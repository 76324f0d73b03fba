/*
 * Runs one step of a page-processing job, and the constructor used picks the branch. Variant 0
 * takes the page at index from an AutoCreateController. Past the end of controller.items it posts
 * CompletionRunnable; otherwise it may copy the edited layers from the matching fragment back into
 * the page, then posts IndexedTask or PageRunnable with the same index and shared counter. Variant
 * 1 sends a blocking POST for one page of a StickerPageLoader, stores the parsed result or the
 * failure on the loader, and posts DispatchRunnable with the callback. Each path that returns
 * normally ends with one runOnUiThread call.
 */
package app.editor;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import app.adapter.LayerPickerAdapter;
import app.adapter.ScreenPagerAdapter;
import app.adapter.TextDialogAdapter;
import androidx.emoji2.text.CompletionRunnable;
import app.binding.AutoCreateFragmentBinding;
import app.callbacks4.IndexedTask;
import dispatch.DispatchRunnable;
import app.poster.sticker.AutoCreateFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.content.loader.StickerPageLoader;
import app.editor.model.ElementLayer;
import app.editor.model.PageLayer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import pages.PageRunnable;
import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class PageLoadTask implements Runnable {
    /**
     * Set to 0 by the AutoCreateController constructor and to 1 by the StickerPageLoader one; run
     * casts target and extra according to it.
     */
    public final int variant;
    public final int index;
    public final Object target;
    public final Object extra;

    /**
     * newCount is handed on to the task this one posts, so increments made here are seen by the
     * next step.
     */
    public PageLoadTask(int index, AutoCreateController controller, Ref.IntRef newCount) {
        variant = 0;
        this.index = index;
        target = controller;
        this.extra = newCount;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        AutoCreateFragment fragment = null;
        Object extra = this.extra;
        int index = this.index;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    AutoCreateController controller = (AutoCreateController) target;
                    Ref.IntRef newCount = (Ref.IntRef) extra;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    Intrinsics.checkNotNullParameter(newCount, "$newCount");
                    ArrayList<PageLayer> items = controller.items;
                    // On an empty list lastIndex is -1, so any non-negative index goes straight to
                    // completion; with 3 items, index 3 posts CompletionRunnable.
                    int lastIndex = items.size() - 1;
                    Activity activity = controller.activity;
                    if (index > lastIndex) {
                        activity.runOnUiThread(new CompletionRunnable(controller, 10));
                    } else {
                        Object item = items.get(index);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        PageLayer page = (PageLayer) item;
                        Runnable runnable;
                        choose: {
                            if (page.autoCreate) {
                                ScreenPagerAdapter adapter = controller.adapter;
                                if (adapter != null) {
                                    // The fragment is looked up by newCount.element, not by index.
                                    // Here the counter only grows on autoCreate pages, so with
                                    // items [plain, auto, auto] and a counter starting at 0, index
                                    // 1 uses fragment 0 and index 2 uses fragment 1.
                                    int position = newCount.element;
                                    fragment = adapter.fragments.get(position);
                                }
                                // With no adapter or no fragment the merge is skipped, but the
                                // counter still grows and PageRunnable still runs.
                                if (fragment != null) {
                                    AutoCreateFragmentBinding binding = fragment.binding;
                                    if (binding != null) {
                                        View root = (RelativeLayout) binding.loutProgress;
                                        // While the page's loading overlay shows (0 is View.VISIBLE),
                                        // the page goes to IndexedTask. This skips the merge, the
                                        // newCount increment and PageRunnable.
                                        if (root != null && root.getVisibility() == 0) {
                                            runnable = new IndexedTask(controller, index, newCount, 1);
                                            break choose;
                                        }
                                    }
                                }
                                if (fragment != null) {
                                    PageLayer design = fragment.designData;
                                    // Layers are merged only when the fragment currently holds
                                    // this same page, matched by PageLayer.index.
                                    if (design != null && page.index == design.index) {
                                        // Text items are added before image items, and a later
                                        // match overwrites an earlier one, so if both lists hold a
                                        // layer with the same index the image item wins.
                                        ArrayList list = new ArrayList<>();
                                        TextDialogAdapter textAdapter = fragment.viewModel;
                                        if (textAdapter != null) {
                                            ArrayList<ElementLayer> textItems = textAdapter.items;
                                            if (textItems != null) {
                                                list.addAll(textItems);
                                            }
                                        }
                                        LayerPickerAdapter imageAdapter = fragment.imageAdapter;
                                        if (imageAdapter != null) {
                                            ArrayList<ElementLayer> imageItems = imageAdapter.layers;
                                            if (imageItems != null) {
                                                list.addAll(imageItems);
                                            }
                                        }
                                        // Put the edited layers back into the page by matching index
                                        int size = list.size();
                                        for (int i = 0; i < size; i++) {
                                            Object o = list.get(i);
                                            Intrinsics.checkNotNullExpressionValue(o, "get(...)");
                                            ElementLayer edited = (ElementLayer) o;
                                            int layerCount = page.layers.size();
                                            // The scan does not stop at the first match, so every
                                            // page layer carrying the edited index is replaced.
                                            // With page layer indices [0, 1, 2], an edited layer
                                            // with index 1 replaces slot 1.
                                            for (int j = 0; j < layerCount; j++) {
                                                if (edited.index == page.layers.get(j).index) {
                                                    page.layers.set(j, edited);
                                                }
                                            }
                                        }
                                        // Comparator.comparingInt needs API 24, so older devices
                                        // sort with LayerIdComparator through Kotlin's sortWith.
                                        // Collections.sort is stable, so layers with equal keys
                                        // keep their merged order.
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            ArrayList layers = page.layers;
                                            ItemIdAccessor accessor = ItemIdAccessor.INSTANCE;
                                            Collections.sort(layers, Comparator.comparingInt(new LayerOrderKey()));
                                        } else {
                                            ArrayList layers = page.layers;
                                            Intrinsics.checkNotNullExpressionValue(layers, "layers");
                                            CollectionsKt.sortWith(layers, new LayerIdComparator());
                                        }
                                    }
                                }
                                // Skipped on the overlay path, so a blocked page does not move the
                                // fragment position.
                                newCount.element++;
                            }
                            runnable = new PageRunnable(controller, index, newCount, 1);
                        }
                        activity.runOnUiThread(runnable);
                    }
                    return;
                }
            default:
                {
                    StickerPageLoader loader = (StickerPageLoader) target;
                    StickerPageLoader.StickerPageCallback callback = (StickerPageLoader.StickerPageCallback) extra;
                    AppPrefs prefs = loader.params;
                    try {
                        OkHttpClient client = ClientFactory.createClient();
                        MediaType mediaType = MediaType.Companion.parse("application/x-www-form-urlencoded");
                        // The form body is built from preference values plus the page number; for
                        // index 2 it ends with "=0&page=2".
                        RequestBody body = RequestBody.Companion.create(prefs.getPrefValue("param_1") + "=" + prefs.getPrefValue("param_1_v") + "&" + prefs.getPrefValue("param_5")
                                + "=0&page=" + index, mediaType);
                        Request.Builder builder = new Request.Builder();
                        builder.url(prefs.getPrefValue("api_2"));
                        builder.method("POST", body);
                        builder.header("Content-Type", "application/x-www-form-urlencoded");
                        Request request = builder.build();
                        // execute blocks the calling thread until the response arrives; the result
                        // goes back to the UI thread only at the end.
                        ResponseBody responseBody = client.newCall(request).execute().body();
                        if (responseBody != null) {
                            String text = responseBody.string();
                            // The whole body is read into a string and decrypted with a preference
                            // value before parseResponse sees it.
                            loader.parseResponse(SecureText.decrypt(prefs.getPrefValue("param_dn_v"), text).text);
                        } else {
                            // A missing body counts as a failure with a null error, unlike the
                            // catch below, which keeps the exception.
                            loader.failed = true;
                            loader.error = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loader.failed = true;
                        loader.error = e;
                    }
                    // Posted the same way on success and on both failure paths.
                    DispatchRunnable done = new DispatchRunnable(10, loader, callback);
                    loader.activity.runOnUiThread(done);
                    return;
                }
        }
    }

    /**
     * Constructor for variant 1; index is the page number sent in the request.
     */
    public PageLoadTask(StickerPageLoader loader, int index, StickerPageLoader.StickerPageCallback callback) {
        variant = 1;
        target = loader;
        this.index = index;
        this.extra = callback;
    }
}
