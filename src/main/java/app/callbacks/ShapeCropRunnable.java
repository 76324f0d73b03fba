/*
 * Runs on ShapeCropActivity's UI thread after image work, with mode choosing the step. Mode 0
 * shows the crop result and sizes its container, or finishes the activity when either bitmap is
 * missing. Any other mode adopts the activity's bitmap field as the result. Both paths dismiss a
 * progress dialog.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.Toast;


import com.norriza.art.R;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.utils.views.AspectRatioRelativeLayout;

public final class ShapeCropRunnable implements Runnable {
    public final int mode;
    public final ShapeCropActivity activity;

    public ShapeCropRunnable(ShapeCropActivity shapeCropActivity, int mode) {
        this.mode = mode;
        this.activity = shapeCropActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ShapeCropActivity shapeCropActivity = this.activity;
        switch (mode) {
            case 0:
                // Show the cropped result, or leave when there is nothing to show
                if (shapeCropActivity.sourceBitmap != null && shapeCropActivity.resultBitmap != null) {
                    ((ImageView) shapeCropActivity.binding.imageView).setImageBitmap(shapeCropActivity.resultBitmap);
                    ((AspectRatioRelativeLayout) shapeCropActivity.binding.aspectLayout).setAspectRatio((float) shapeCropActivity.resultBitmap.getWidth() / shapeCropActivity.resultBitmap.getHeight());
                    ((AspectRatioRelativeLayout) shapeCropActivity.binding.aspectLayout).post(new ShapeCropLoader(shapeCropActivity, 2));
                } else {
                    Toast.makeText(shapeCropActivity, shapeCropActivity.getString(R.string.curr_image), 0).show();
                    shapeCropActivity.finish();
                }
                // Reached on both branches, so the dialog closes even when the activity is
                // finishing.
                shapeCropActivity.dismissDialog();
                return;
            default:
                // The background eraser's result becomes the working photo.
                shapeCropActivity.resultBitmap = shapeCropActivity.bitmap;
                ((ImageView) shapeCropActivity.binding.imageView).setImageBitmap(shapeCropActivity.resultBitmap);
                shapeCropActivity.activity.dismissDialog();
                return;
        }
    }
}
