/*
 * Starts the first step of the chunked item pass: run() launches a LayerUpdateTask on a new thread
 * covering index 0 to items.size() - 1. It passes on the fragment, the profile and the same list
 * references. Later steps are chained through NextCopyTask.
 */
package app.poster.sticker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import profile.BusinessProfile;

public final class StickerCopyTask implements Runnable {
    public final AutoCreateFragment host;
    public final ArrayList items;
    public final ArrayList stringArrayList;
    public final BusinessProfile lanreZoData;
    public final ArrayList fieldNamesForLanreZo;
    public final ArrayList textLayers;
    public final ArrayList stickerLayers;

    public StickerCopyTask(AutoCreateFragment host, ArrayList items, ArrayList stringArrayList, BusinessProfile lanreZoData, ArrayList fieldNamesForLanreZo, ArrayList textLayers, ArrayList stickerLayers) {
        this.host = host;
        this.items = items;
        this.stringArrayList = stringArrayList;
        this.lanreZoData = lanreZoData;
        this.fieldNamesForLanreZo = fieldNamesForLanreZo;
        this.textLayers = textLayers;
        this.stickerLayers = stickerLayers;
    }

    @Override
    public final void run() {
        BusinessProfile businessProfile = this.lanreZoData;
        int i = AutoCreateFragment.DEFAULT_VALUE;
        AutoCreateFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList stringArrayList = this.stringArrayList;
        Intrinsics.checkNotNullParameter(stringArrayList, "$stringArrayList");
        ArrayList fieldNamesForLanreZo = this.fieldNamesForLanreZo;
        Intrinsics.checkNotNullParameter(fieldNamesForLanreZo, "$fieldNamesForLanreZo");
        ArrayList textLayers = this.textLayers;
        Intrinsics.checkNotNullParameter(textLayers, "$textLayers");
        ArrayList stickerLayers = this.stickerLayers;
        Intrinsics.checkNotNullParameter(stickerLayers, "$stickerLayers");
        // items is not null-checked like the other lists. A null value fails at items.size() with
        // NullPointerException, and an empty list gives an end index of -1.
        ArrayList items = this.items;

        // process all items, from the first to the last index
        new Thread(new LayerUpdateTask(0, items.size() - 1, fragment, businessProfile, items, stringArrayList, fieldNamesForLanreZo, textLayers, stickerLayers)).start();
    }
}
