/*
 * Loads the shape crop screen's images in steps chosen by mode. Mode 0 reads the intent extras and
 * decodes the mask and the user's image. It makes an editable ARGB_8888 copy as resultBitmap and
 * derives an opaque black mask and a translucent dark overlay, both combined with the mask shape.
 * It then queues ShapeCropRunnable mode 0 on the UI thread. Mode 1 shows the result, sizes the
 * layout to its aspect ratio and posts mode 2. Mode 2 hands the masks to the activity and the mask
 * view and hides the progress layout.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.access.BitmapUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.views.MaskShapeView;
import com.norriza.utils.views.AspectRatioRelativeLayout;

public final class ShapeCropLoader implements Runnable {
    /**
     * 0 does the loading and blocks; 1 and any other value update views and need the UI thread.
     */
    public final int mode;
    public final ShapeCropActivity activity;

    public ShapeCropLoader(ShapeCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShapeCropActivity activity = this.activity;
        switch (mode) {
            case 0:
                // isEdit decides how user_uri is read below: as a file path when true, as a
                // content Uri otherwise. isUri does the same for mask_uri, loading it through
                // Glide when true and as a file path when false.
                activity.isEdit = activity.getIntent().getBooleanExtra("isEdit", false);
                activity.isUri = activity.getIntent().getBooleanExtra("isUri", false);
                activity.userUri = activity.getIntent().getStringExtra("user_uri");
                try {
                    Bitmap mask = null;
                    // Glide's blocking get() refuses to run on the main thread, so mode 0 must be
                    // run from a background thread.
                    if (activity.isUri) {
                        RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(activity.getIntent().getStringExtra("mask_uri"));
                        // get() waits until the mask bitmap is ready.
                        mask = request.submit().get();

                    } else
                        mask = BitmapFactory.decodeFile(activity.getIntent().getStringExtra("mask_uri"));

                    activity.maskBitmap = mask;
                    if (activity.isEdit)
                        activity.sourceBitmap = BitmapFactory.decodeFile(activity.userUri);
                    else
                        activity.sourceBitmap = BitmapUtils.decodeUriBitmap(activity, Uri.parse(activity.userUri));

                    // If the chosen decoder gives null, the string is tried again as a plain file
                    // path. If that also fails, the copy below throws and the catch ends the
                    // loading.
                    if (activity.sourceBitmap == null)
                        activity.sourceBitmap = BitmapFactory.decodeFile(activity.userUri);

                    // The copy is mutable ARGB_8888 whatever the source config was, so later steps
                    // can draw on it.
                    activity.resultBitmap = activity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    if (activity.maskBitmap != null) {
                        activity.solidMaskBitmap = Bitmap.createBitmap(activity.maskBitmap.getWidth(), activity.maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        // eraseColor fills the bitmap with opaque black (ARGB 0xFF000000) before
                        // applyAlphaMaskSafe combines it with the mask.
                        activity.solidMaskBitmap.eraseColor(-16777216);
                        activity.solidMaskBitmap = BitmapUtils.applyAlphaMaskSafe(activity.solidMaskBitmap, activity.maskBitmap);
                        // Semi-transparent overlay cut to the mask shape
                        Bitmap mask2 = Bitmap.createBitmap(activity.maskBitmap.getWidth(), activity.maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        // Alpha 150 out of 255, about 59% black, darkens the image without fully
                        // hiding it.
                        mask2.eraseColor(Color.argb(150, 0, 0, 0));
                        // From here on maskBitmap holds this overlay, not the original mask; the
                        // solid version stays in solidMaskBitmap.
                        activity.maskBitmap = BitmapUtils.applyAlphaMaskSafe(mask2, activity.maskBitmap);
                    }

                } catch (Exception e) {
                    // A load failure is only printed to the log.
                    e.printStackTrace();
                }

                // Queued on the UI thread whether or not the loading above succeeded.
                activity.runOnUiThread(new ShapeCropRunnable(activity, 0));
                break;

            // Sets the result bitmap on the image view and sizes the layout by width/height, so
            // 1200×800 gives 1.5. Mode 2 is posted through the layout, so it runs in a later
            // UI-thread message.
            case 1:
                ((ImageView) activity.binding.imageView).setImageBitmap(activity.resultBitmap);
                ((AspectRatioRelativeLayout) activity.binding.aspectLayout).setAspectRatio((float) activity.resultBitmap.getWidth() / activity.resultBitmap.getHeight());
                ((AspectRatioRelativeLayout) activity.binding.aspectLayout).post(new ShapeCropLoader(activity, 2));
                break;
            // Any mode other than 0 and 1 lands here. The translucent overlay goes to the mask
            // view and the loading indicator is hidden.
            default:
                // The solid mask is the shape the result is cut with.
                activity.selectedShape = activity.solidMaskBitmap;
                ((MaskShapeView) activity.binding.maskShapeView).setBitmap(activity.maskBitmap);
                ((RelativeLayout) activity.binding.progressLayout).setVisibility(View.GONE);
        }

    }
}
