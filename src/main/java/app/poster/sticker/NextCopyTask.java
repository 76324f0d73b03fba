/*
 * Advances a chunked pass over a list of items by one step: when run, it starts a new
 * LayerUpdateTask on its own thread, beginning at index + 1 and keeping the same end index.
 * StickerCopyTask starts the first step at 0. The fragment, profile and every list are passed on
 * as the same references, so all steps share them.
 */
package app.poster.sticker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import profile.BusinessProfile;

public final class NextCopyTask implements Runnable {
    public final AutoCreateFragment host;
    public final int index;
    /**
     * This is an end index, not a size. StickerCopyTask passes items.size() - 1.
     */
    public final int count;
    public final ArrayList stringArrayList;
    public final BusinessProfile lanreZoData;
    public final ArrayList fieldNamesForLanreZo;
    public final ArrayList textLayers;
    public final ArrayList stickerLayers;
    public final ArrayList items;

    /**
     * The order here differs from LayerUpdateTask's: items comes last here but goes before
     * stringArrayList there, so the arguments must be reordered as in run().
     */
    public NextCopyTask(int index, int count, AutoCreateFragment host, BusinessProfile lanreZoData, ArrayList stringArrayList, ArrayList fieldNamesForLanreZo, ArrayList textLayers, ArrayList stickerLayers, ArrayList items) {
        this.host = host;
        this.index = index;
        this.count = count;
        this.stringArrayList = stringArrayList;
        this.lanreZoData = lanreZoData;
        this.fieldNamesForLanreZo = fieldNamesForLanreZo;
        this.textLayers = textLayers;
        this.stickerLayers = stickerLayers;
        this.items = items;
    }

    @Override
    public final void run() {
        int i2 = this.count;
        BusinessProfile lanreZo = this.lanreZoData;
        int i = AutoCreateFragment.DEFAULT_VALUE;
        AutoCreateFragment fragment = this.host;
        // These Kotlin checks throw NullPointerException naming the captured variable if it is
        // null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList stringArray = this.stringArrayList;
        Intrinsics.checkNotNullParameter(stringArray, "$stringArrayList");
        ArrayList fieldNamesForLanreZo = this.fieldNamesForLanreZo;
        Intrinsics.checkNotNullParameter(fieldNamesForLanreZo, "$fieldNamesForLanreZo");
        ArrayList textLayers = this.textLayers;
        Intrinsics.checkNotNullParameter(textLayers, "$textLayers");
        ArrayList stickerLayers = this.stickerLayers;
        Intrinsics.checkNotNullParameter(stickerLayers, "$stickerLayers");
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNullParameter(arrayList, "$arrayList");
        int i3 = this.index + 1; // next index

        // Example: with 3 items the end index is 2, and a task with index 0 starts
        // LayerUpdateTask(1, 2, ...). Each run creates a new thread rather than reusing one.
        new Thread(new LayerUpdateTask(i3, i2, fragment, lanreZo,
                arrayList, stringArray, fieldNamesForLanreZo, textLayers, stickerLayers)).start();
    }
}
