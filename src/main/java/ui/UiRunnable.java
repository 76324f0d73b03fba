package ui;

import app.editor.text.TaskDispatcher;
import app.files.FileUtils;
import app.upload.CardSaveResult;

import com.norriza.lanrezo.activity.LanreZoActivity;

/**
 * UI-thread step picked by kind. Kind 16 hands a brand-card save result (CardUploadTask) back to the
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
        // Only kind 16 (the card save result) is in use.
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
