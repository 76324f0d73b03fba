/*
 * Click handler shared by two poster-editor buttons, picked by actionType. Type 0 selects the
 * canvas background sticker. Any other type performs a redo on the current page's CanvasView: it
 * pushes the current stickers and canvas size onto the undo stacks, restores the top of the redo
 * stacks, adjusts the canvas or its aspect-ratio frame when the restored size differs, then
 * disables iconSecond once no redo step remains and enables iconThird. The redo sticker stack and
 * redo size stack are popped together, so they must keep the same depth.
 */
package app.callbacks;

import android.util.Size;
import android.view.View;

import app.binding.CanvasBinding;
import app.dialogs.ViewUtils;
import app.dispatch2.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

public final class EditPosterActionListener implements View.OnClickListener {
    public final int actionType;
    public final EditPosterActivity activity;

    public EditPosterActionListener(EditPosterActivity activity, int actionType) {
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
                // Kotlin's parameter check throws NullPointerException if the activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onStickerSelected(activity.getTemplateFragment2().getBinding().canvasView.getBgSticker());
                return;
            default:
                int defaultState = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideAllPanels();
                // An open layers panel lists the layers this redo replaces, so it closes as a tap on it does.
                activity.getBinding().layersPanel.performClick();
                CanvasView binding = activity.getTemplateFragment2().getBinding().canvasView;
                Object redoStack = binding.getRedoStack();
                // With an empty redo stack the canvas is left untouched and only the button states
                // below change.
                if (((Stack) redoStack).size() != 0) {
                    ArrayList cloneStickers = binding.cloneStickers();
                    // Pushing the current stickers and the current size together keeps the undo
                    // sticker and undo size stacks at equal depth.
                    binding.getUndoStack().push(cloneStickers);
                    binding.getUndoCanvasSizes().push(new Size(binding.getCanvasSize().getWidth(), binding.getCanvasSize().getHeight()));
                    // Clearing the handled sticker drops the selection, which would otherwise
                    // point at a sticker that is no longer in the list.
                    binding.setHandlingSticker(null);
                    ArrayList arrayList = binding.getStickers();
                    arrayList.clear();
                    // The sticker list is refilled in place rather than replaced, so anything
                    // holding getStickers() sees the restored layers.
                    arrayList.addAll((Collection) ((Stack) redoStack).pop());
                    Size size = (Size) binding.getRedoCanvasSizes().pop();
                    // Same size means only a redraw: a restored 1080x1080 on a 1080x1080 canvas
                    // just invalidates, while a restored 1080x1920 goes to the aspect-ratio frame
                    // instead.
                    if (size.getWidth() == binding.getCanvasSize().getWidth() && size.getHeight() == binding.getCanvasSize().getHeight()) {
                        binding.setCanvasSize(new Size(size.getWidth(), size.getHeight()));
                        binding.invalidate();
                    } else if (binding.getContext() instanceof EditPosterActivity) {
                        EditPosterActivity activity2 = (EditPosterActivity) binding.getContext();
                        if (activity2 != null) {
                            CanvasBinding binding2 = activity2.getTemplateFragment2().getBinding();
                            // The float cast keeps the fraction: 1080 / 1920 gives 0.5625, where
                            // integer division would give 0.
                            float aspectRatio = (float) size.getWidth() / size.getHeight();
                            binding2.ratioLayout.setAspectRatio(aspectRatio);
                            activity2.getTemplateFragment2().getBinding().ratioLayout.invalidate();
                            CanvasBinding binding3 = activity2.getTemplateFragment2().getBinding();
                            DispatchTask dispatchTask = new DispatchTask(15, binding, size);
                            // DispatchTask 15 gets the canvas and the restored size and is posted
                            // to the ratio frame, so it runs on the UI thread after this click
                            // handling returns.
                            binding3.ratioLayout.post(dispatchTask);
                        }
                    }
                }
                // Checked after the pop, so iconSecond is disabled as soon as the last redo step
                // has been used.
                if (((Stack) redoStack).size() == 0) {
                    ViewUtils.disable(activity.getBinding().iconSecond);
                }
                // iconThird is enabled on every call, even when the redo stack was already empty.
                ViewUtils.enable(activity.getBinding().iconThird);
                return;
        }
    }
}
