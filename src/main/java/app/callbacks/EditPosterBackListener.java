package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.norriza.art.activities.EditPosterActivity;

/**
 * actionType 0 acts like the back key; any other value opens the sticker editor with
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
                activity.onBackPressed();
                return;
            default:
                int defaultState = EditPosterActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openStickerEditor(new StickerAddCallback(activity));
                return;
        }
    }
}
