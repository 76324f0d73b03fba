/*
 * Applies a two-step change on the shape crop screen. Mode 0 replaces resultBitmap with the output
 * of BitmapUtils.flipBitmap(1, …) and queues a mode-1 copy of itself on the UI thread. That copy
 * shows the new bitmap and hides the progress layout.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.access.BitmapUtils;
import com.norriza.art.activities.ShapeCropActivity;

public final class ShapeCropLightFilterRunnable implements Runnable {
    public final int mode;
    public final ShapeCropActivity activity;


    public ShapeCropLightFilterRunnable(ShapeCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                activity.resultBitmap = BitmapUtils.flipBitmap(1, activity.resultBitmap);
                // Views may only be touched on the UI thread, so the display step runs as a
                // separate task through runOnUiThread.
                activity.runOnUiThread(new ShapeCropLightFilterRunnable(activity, 1));
                break;
            default:
                ((ImageView) activity.binding.imageView).setImageBitmap(activity.resultBitmap);
                ((RelativeLayout) activity.binding.progressLayout).setVisibility(View.GONE);
        }
    }
}
