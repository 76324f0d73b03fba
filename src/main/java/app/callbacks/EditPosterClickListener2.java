/*
 * Handles two kinds of tap on the poster editor, chosen by the action value given at construction.
 * Action 0 wraps the activity in a CallbackAdapter and a UiActionHandler, hands them to an
 * ImagePickerLauncher and asks for media permissions with it. Any other value undoes one step on
 * the template's CanvasView. The current stickers and canvas size go onto the redo stacks, and the
 * top undo snapshot replaces the sticker list. The popped canvas size is then applied either
 * directly or through the ratio layout; the undo sticker and undo size stacks are popped together,
 * so they must be pushed in pairs.
 */
package app.callbacks;

import android.content.Context;
import android.util.Size;
import android.view.View;

import app.access.PermissionUtils;
import app.binding.CanvasBinding;
import app.callback.UiActionHandler;
import app.crop.CropTransform;
import app.dialogs.ViewUtils;
import app.dispatch2.TaskRunnable;
import app.listeners.CallbackAdapter;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import java.util.ArrayList;
import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class EditPosterClickListener2 implements View.OnClickListener {

    /**
     * 0 runs the permission and picker path; every other value runs the undo path.
     */
    public final int action;
    public final EditPosterActivity activity;

    public EditPosterClickListener2(EditPosterActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int none = EditPosterActivity.NONE;
                EditPosterActivity posterActivity = this.activity;
                // Fails fast with a NullPointerException if the activity is null, before any panel
                // or binding is touched.
                Intrinsics.checkNotNullParameter(posterActivity, "this$0");

                final CallbackAdapter callback = new CallbackAdapter(posterActivity, 10);
                final UiActionHandler handler = new UiActionHandler(6, posterActivity, callback);

                final ImagePickerLauncher result = new ImagePickerLauncher(posterActivity, handler);

                // The picker launcher travels with the permission request rather than being
                // started directly here.
                PermissionUtils.requestMediaPermissions(posterActivity, result);
                break;

            default:
                posterActivity = this.activity;
                none = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(posterActivity, "this$0");
                posterActivity.hideAllPanels();
                // An open layers panel lists the layers this undo replaces, so it closes as a tap on it does.
                posterActivity.getBinding().layersPanel.performClick();
                final CanvasView canvasView = posterActivity.getTemplateFragment2().getBinding().canvasView;

                final Stack<ArrayList<CropTransform>> undoStack = canvasView.getUndoStack();

                // An empty undo stack skips the restore entirely, but the icon updates below still
                // run. The current state is pushed to the redo stacks before the pop, so a later
                // redo can bring it back.
                if (undoStack.size() != 0) {
                    ArrayList<CropTransform> arrayList = canvasView.cloneStickers();
                    final Stack<ArrayList<CropTransform>> redoStack = canvasView.getRedoStack();
                    redoStack.push(arrayList);

                    final Stack<Size> redoCanvasSizes = canvasView.getRedoCanvasSizes();
                    redoCanvasSizes.push(new Size(canvasView.getCanvasSize().getWidth(), canvasView.getCanvasSize().getHeight()));
                    // Drops the handled sticker before the sticker list is replaced.
                    canvasView.setHandlingSticker(null);

                    final ArrayList<CropTransform> stickers = canvasView.getStickers();
                    stickers.clear();
                    // Refills the existing list in place instead of swapping it, so any holder of
                    // getStickers() keeps seeing the live list.
                    stickers.addAll(undoStack.pop());
                    // Stack.pop throws EmptyStackException if this size stack ever holds fewer
                    // entries than the undo sticker stack.
                    final Size poppedCanvasSize = canvasView.getUndoCanvasSizes().pop();
                    // When the restored size matches the current one only a redraw is needed;
                    // otherwise the frame's aspect ratio must change first, e.g. 1080x1920 gives
                    // 1080/1920 = 0.5625.
                    if (poppedCanvasSize.getWidth() == canvasView.getCanvasSize().getWidth() && poppedCanvasSize.getHeight() == canvasView.getCanvasSize().getHeight()) {
                        canvasView.setCanvasSize(new Size(poppedCanvasSize.getWidth(), poppedCanvasSize.getHeight()));
                        canvasView.invalidate();
                    } else {
                        final Context context = canvasView.getContext();
                        if (context instanceof EditPosterActivity) {
                            final EditPosterActivity context2 = (EditPosterActivity) canvasView.getContext();
                            if (context2 != null) {
                                final CanvasBinding canvasBinding = context2.getTemplateFragment2().getBinding();
                                // The cast to float before dividing keeps the fraction; integer
                                // division would turn 1080/1920 into 0.
                                final float aspectRatio = (float) poppedCanvasSize.getWidth() / poppedCanvasSize.getHeight();
                                canvasBinding.ratioLayout.setAspectRatio(aspectRatio);
                                context2.getTemplateFragment2().getBinding().ratioLayout.invalidate();
                                final CanvasBinding postBinding = context2.getTemplateFragment2().getBinding();
                                final TaskRunnable taskRunnable = new TaskRunnable(14, canvasView, poppedCanvasSize);
                                // Posting queues the size change on the UI thread to run after
                                // this click handler returns, once the new aspect ratio has been
                                // requested.
                                postBinding.ratioLayout.post((Runnable) taskRunnable);
                            }
                        }
                    }
                }
                // Checked again after the pop, so the icon is turned off as soon as the last undo
                // step is used, e.g. one entry before the tap leaves zero.
                if (undoStack.size() == 0) {
                    ViewUtils.disable(posterActivity.getBinding().iconThird);
                }
                // iconSecond is enabled on every pass through this branch, including when the undo
                // stack was already empty.
                ViewUtils.enable(posterActivity.getBinding().iconSecond);
            break;
        }
    }
}
