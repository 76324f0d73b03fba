/*
 * Runs one of two editor tasks by actionType. Type 0 builds the editor pages: one
 * TemplateEditorFragment per entry in the designs of the activity's stickerCallback, each given
 * its page and the template width and height as arguments, or a single fragment with a null design
 * when there is no template; the first fragment becomes templateFragment and the list goes to
 * setupViewPager. Any other type dismisses the activity's dialog and finishes the screen.
 */
package app.callbacks;

import android.os.Bundle;

import app.editor.TemplateEditorFragment;
import app.editor.model.PageLayer;
import app.model.TemplateDesign;
import kotlin.jvm.internal.Intrinsics;
import com.norriza.art.activities.EditPosterActivity;

import java.util.ArrayList;

public final class EditPosterRunnable implements Runnable {
    public final int actionType;
    public final EditPosterActivity activity;

    public EditPosterRunnable(EditPosterActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int actionType = this.actionType;
        EditPosterActivity activity = this.activity;
        switch (actionType) {
            case 0:
                int state = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList<TemplateEditorFragment> list = new ArrayList<>();
                TemplateDesign design = activity.stickerCallback;
                // A null design gives a blank editor: one page whose "design" argument is null and
                // which gets no template size arguments.
                if (design != null) {
                    ArrayList<PageLayer> layers = design.designs;
                    int size = layers.size();
                    int index = 0;
                    while (true) {
                        // The size is read once before the loop; an empty designs list builds no
                        // fragments, leaves templateFragment as it was and passes an empty list to
                        // setupViewPager.
                        if (index >= size) {
                            break;
                        } else {
                            PageLayer layer = layers.get(index);
                            TemplateEditorFragment fragment = new TemplateEditorFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("design", layer);
                            // stickerCallback is read again for each page and checked non-null, so
                            // the Kotlin check throws if it is cleared while the loop runs.
                            TemplateDesign design2 = activity.stickerCallback;
                            Intrinsics.checkNotNull(design2);
                            bundle.putInt("templateWidth", design2.width);
                            TemplateDesign design3 = activity.stickerCallback;
                            Intrinsics.checkNotNull(design3);
                            bundle.putInt("templateHeight", design3.height);
                            fragment.setArguments(bundle);
                            list.add(fragment);
                            // Only index 0 is stored as templateFragment; later pages are
                            // reachable only through the list.
                            if (index == 0) {
                                activity.templateFragment = fragment;
                            }
                            index++;
                        }
                    }
                } else {
                    TemplateEditorFragment fragment = new TemplateEditorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("design", null);
                    fragment.setArguments(bundle);
                    list.add(fragment);
                    activity.templateFragment = fragment;
                }
                activity.setupViewPager(list);
                return;
            default:
                int defaultState = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.dismissDialog();
                // The dialog is dismissed before activity.activity is finished.
                activity.activity.finish();
                return;
        }
    }
}
