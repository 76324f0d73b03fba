/*
 * Click listener for two poster-editor actions selected by the actionType given at construction;
 * each branch runs Kotlin's non-null check on the activity and then hands off to a single activity
 * method, so the behaviour itself lives in EditPosterActivity and StickerAddCallback.
 */
package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.norriza.art.activities.EditPosterActivity;

/**
 * actionType 0 leaves the editor (inherited back handling); any other value opens the sticker editor with
 * StickerAddCallback.
 */
public final class EditPosterBackListener implements View.OnClickListener {
    public final int actionType;
    public final EditPosterActivity activity;

    public EditPosterBackListener(EditPosterActivity activity, int actionType) {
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
                EditPosterActivity.invokeSuperBackPressed(activity);
                return;
            default:
                int defaultState = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A fresh StickerAddCallback, bound to this activity, is created on every click.
                activity.openStickerEditor(new StickerAddCallback(activity));
                return;
        }
    }
}
