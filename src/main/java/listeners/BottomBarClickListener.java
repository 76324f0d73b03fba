package listeners;

import android.view.View;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

/**
 * Bottom bar buttons of the video screen; kind 0 opens the image sheet over the paused preview.
 */
public final class BottomBarClickListener implements View.OnClickListener {
    public final VideoCreateActivity activity;
    public final int kind;

    public BottomBarClickListener(VideoCreateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            new app.callbacks3.ActionClickListener(activity, 0).onClick(view);
        }
    }
}
