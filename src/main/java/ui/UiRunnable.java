package ui;

import app.editor.text.TaskDispatcher;
import app.files.FileUtils;
import app.upload.CardSaveResult;

import com.norriza.lanrezo.activity.LanreZoActivity;

/**
 * UI-thread step picked by kind. Kind 9 shows a picture picked for an image layer (after
 * app.callbacks2.TaskRunner 6). Kind 16 hands a brand-card save result (CardUploadTask) back to the
 * screen that started it: the progress dialog closes, the reply's message is shown, and a saved
 * card replaces the one on screen.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UiRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (kind == 9) {
            // The picture chosen for the selected image layer (already in the shared holder and
            // the layer's design) is shown on the canvas, then the editor leaves the busy state.
            app.editor.ImagePickerController controller = (app.editor.ImagePickerController) target;
            controller.project.setDrawable((android.graphics.drawable.Drawable) argument);
            if (controller.canvasView != null) {
                controller.canvasView.invalidate();
            }
            controller.activity.dismissDialog();
            controller.updateControls();
            return;
        }
        // Kind 16: the card save result.
        CardSaveResult state = (CardSaveResult) target;
        LanreZoActivity activity = (LanreZoActivity) ((TaskDispatcher) argument).target;
        activity.dismissDialog();
        FileUtils.showToast(activity, state.message != null ? state.message : "Something went wrong!");
        if (state.success && state.card != null) {
            activity.lanreZoData = state.card;
            activity.populateViews();
        }
    }
}
