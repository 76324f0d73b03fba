/*
 * Applies a two-step change on the shape crop screen. Mode 0 replaces resultBitmap with the output
 * of BitmapUtils.flipBitmap(2, …) and queues a mode-1 instance of this class on the UI thread.
 * That instance shows the bitmap and hides the progress layout.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.access.BitmapUtils;
import com.norriza.art.activities.ShapeCropActivity;

public final class ShapeCropStrongFilterRunnable implements Runnable {
    public final ShapeCropActivity activity;
    public final int mode;


    public ShapeCropStrongFilterRunnable(ShapeCropActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.resultBitmap = BitmapUtils.flipBitmap(2, activity.resultBitmap);
                // The second step touches views, which is only allowed on the UI thread, so it is
                // queued through runOnUiThread.
                activity.runOnUiThread(new ShapeCropStrongFilterRunnable(activity, 1));
                break;
            default:
                ((ImageView) activity.binding.imageView).setImageBitmap(activity.resultBitmap);
                ((RelativeLayout) activity.binding.progressLayout).setVisibility(View.GONE);
        }
    }
}
