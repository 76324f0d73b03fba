package app.editor.text;

import android.view.View;

import com.norriza.craftyvideo.activities.CropImageActivity;

/**
 * One click listener for many screens: kind picks the branch and target is cast to the type that
 * branch expects.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // The videos tab's refresh button loads the list again.
                ((app.screens.VideosFragment) target).loadVideos();
                return;
            case 4:
                // Back on the crop screen leaves it without a result.
                ((CropImageActivity) target).onBackPressed();
                return;
            default:
        }
    }
}
