/*
 * Turns a list of page designs into preview pages and hands the result to the UI thread. For each
 * design, run numbers the design and its inner layers by position. Only designs flagged autoCreate
 * get an AutoCreateFragment carrying the design and template size, plus a thumbnail URL. Fragments
 * and URLs are added in the same loop, so the two lists stay index-aligned for PreviewLoadTask.
 */
package app.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.editor.model.PageLayer;
import app.poster.sticker.AutoCreateFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BuildFragmentsTask implements Runnable {
    public final ArrayList designs;
    public final int tempWidth, tempHeight;
    public final String baseUrl;
    public final AutoCreateController owner;

    public BuildFragmentsTask(ArrayList designs, int tempWidth, int tempHeight, String baseUrl, AutoCreateController owner) {
        this.designs = designs;
        this.tempWidth = tempWidth;
        this.tempHeight = tempHeight;
        this.baseUrl = baseUrl;
        this.owner = owner;
    }

    @Override
    public final void run() {

        int tempWidth = this.tempWidth;
        int tempHeight = this.tempHeight;

        ArrayList designs = this.designs;
        Intrinsics.checkNotNullParameter(designs, "$arrayList");

        String baseUrl = this.baseUrl;
        Intrinsics.checkNotNullParameter(baseUrl, "$url");

        AutoCreateController owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        ArrayList fragments = new ArrayList();
        ArrayList urlList = new ArrayList();

        int size = designs.size();

        for (int i = 0; i < size; i++) {

            Object item = designs.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");

            PageLayer layer = (PageLayer) item;
            // The index is the design's position in the whole list, including designs skipped
            // below. For example, designs [a, b (not autoCreate), c] make c the second fragment
            // but give it index 2.
            layer.index = i;
            // Its layers take their position in the page, as a drawn page's do (StickerRenderTask),
            // so PageLoadTask puts each edited layer back in its own place.
            for (int j = 0; j < layer.layers.size(); j++) {
                layer.layers.get(j).index = j;
            }

            if (layer.autoCreate) {

                Fragment fragment = new AutoCreateFragment();
                Bundle args = new Bundle();

                args.putSerializable("design", layer);
                args.putInt("tempWidth", tempWidth);
                args.putInt("tempHeight", tempHeight);

                fragment.setArguments(args);
                fragments.add(fragment);

                // The thumb value is joined directly to baseUrl with no separator added, so
                // baseUrl must already end the way thumb expects.
                String url = baseUrl + layer.thumb;
                urlList.add(url);
            }
        }

        PreviewLoadTask task =
                new PreviewLoadTask(fragments, owner, urlList, tempWidth, tempHeight);

        // Fragment and adapter setup must happen on the UI thread, so the built lists are posted
        // to the activity rather than used here.
        owner.activity.runOnUiThread(task);
    }
}
