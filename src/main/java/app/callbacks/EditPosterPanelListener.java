/*
 * Opens one of two panels in the poster editor, chosen by actionType. Type 0 hides the other
 * panels and, if the layers panel is gone, points the layers fragment at the current canvas,
 * starts a thread for it and slides the panel in. Any other type shows the page thumbnail strip:
 * it deletes the files listed in the pages adapter, empties it and starts a ThumbGenTask thread
 * over the view pager's pages. That branch needs multiPageController to be set, otherwise Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.adapter.PagesAdapter;
import app.binding.ChatInputBinding;
import app.dialogs.ViewUtils;
import app.editor.ThumbnailStripController;
import app.files.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import app.screens.LayersFragment;
import com.norriza.art.activities.EditPosterActivity;

import java.io.File;
import java.util.ArrayList;

public final class EditPosterPanelListener implements View.OnClickListener {
    public final int actionType;
    public final EditPosterActivity activity;

    public EditPosterPanelListener(EditPosterActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        EditPosterActivity activity = this.activity;
        switch (actionType) {
            case 0:
                int state = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideAllPanels();
                // 8 is View.GONE; if the panel is already visible or invisible the click only
                // hides the other panels.
                if (activity.getBinding().layersPanel.getVisibility() == 8) {
                    LayersFragment layersFragment = activity.layeringFragment;
                    Intrinsics.checkNotNull(layersFragment);
                    // The canvas reference is refreshed on every open, since the activity's
                    // templateFragment can be replaced between opens.
                    layersFragment.canvasView = layersFragment.editActivity.templateFragment.binding.canvasView;
                    // 0 is View.VISIBLE; the no-layers view is shown before the loader thread
                    // starts.
                    layersFragment.noLayersView.setVisibility(0);
                    Thread thread = new Thread(new androidx.activity.d_2(layersFragment, 11));
                    // The thread is stored in loaderThread so the fragment keeps a handle on it.
                    layersFragment.loaderThread = thread;
                    thread.start();
                    activity.getBinding().layersPanel.setVisibility(0);
                    // Slides the panel over 200 ms, decelerating, to a translationX equal to the
                    // panel's left position.
                    activity.getBinding().layersPanel.animate().translationX(activity.getBinding().layersPanel.getLeft()).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
                    return;
                }
                return;
            default:
                int defaultState = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ThumbnailStripController thumbnailStripController = activity.multiPageController;
                if (thumbnailStripController != null) {
                    ChatInputBinding chatInputBinding = thumbnailStripController.binding;
                    ViewUtils.animateVisibility(thumbnailStripController.activity, (RelativeLayout) chatInputBinding.footer, true);
                    int canvasWidth = thumbnailStripController.activity.refWidth;
                    int panelState = thumbnailStripController.activity.panelState;
                    PagesAdapter pagesAdapter = thumbnailStripController.adapter;
                    // The adapter takes refWidth and panelState as its width and height, and
                    // selection resets to the first page.
                    pagesAdapter.width = canvasWidth;
                    pagesAdapter.height = panelState;
                    pagesAdapter.selectedPage = 0;
                    int index = 0;
                    while (true) {
                        ArrayList<String> pages = pagesAdapter.pages;
                        if (index < pages.size()) {
                            try {
                                // Each entry is a file path; a failed delete is printed and the
                                // loop moves on to the next entry.
                                File file = new File(pages.get(index));
                                FileUtils.deleteFile(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            index++;
                        } else {
                            // The list is cleared only after every file has been tried, so no path
                            // is dropped before its delete.
                            pages.clear();
                            pagesAdapter.notifyDataSetChanged();
                            chatInputBinding.root.setVisibility(View.VISIBLE);
                            // ThumbGenTask receives 0 and fragments.size() - 1 (2 for three
                            // pages), a new empty list and the controller.
                            Thread pageThread = new Thread(new app.editor.ThumbGenTask(0, thumbnailStripController.activity.getVpAdapter().fragments.size() - 1, new java.util.ArrayList(), thumbnailStripController));
                            pageThread.start();
                            return;
                        }
                    }
                } else {
                    // This call always throws, so the throw below it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("multiPageController");
                    throw null;
                }
        }
    }
}
