/*
 * Loads the two images named in an Intent into the selected sticker's layer, then hands the
 * display drawable to the UI thread. The extras "mask_shape" and "user_image" are file paths
 * decoded with BitmapFactory. The user image becomes the layer's originalBitmap, while the shape
 * bitmap becomes both thumbBitmap and the drawable that is shown. A DrawableApplyTask posted
 * through activity.runOnUiThread applies the drawable; it gets variant 0 from variant 0 and
 * variant 1 otherwise, so the two tasks form one chain.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.norriza.art.activities.EditPosterActivity;

import app.crop.LayerElement;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadTask implements Runnable {
    /**
     * The two branches differ only in storing userPath and in which DrawableApplyTask variant they
     * post.
     */
    public final int variant;
    public final Intent intent;
    public final StickerPanelController controller;

    public ImageLoadTask(Intent intent, StickerPanelController controller, int variant) {
        this.variant = variant;
        this.intent = intent;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Intent intent = this.intent;
        StickerPanelController controller = this.controller;
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    String stringExtra = intent.getStringExtra("mask_shape");
                    String stringExtra2 = intent.getStringExtra("user_image");
                    Bitmap decodeFile = BitmapFactory.decodeFile(stringExtra);
                    LayerElement layerElement = controller.selectedSticker;
                    // selectedSticker is read again before each write and must stay non-null for
                    // the whole run. Otherwise checkNotNull throws NullPointerException, possibly
                    // after some layer fields were already written.
                    Intrinsics.checkNotNull(layerElement);
                    layerElement.getLayer().originalBitmap = BitmapFactory.decodeFile(stringExtra2);
                    LayerElement layerElement2 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement2);
                    layerElement2.getLayer().thumbBitmap = decodeFile;
                    LayerElement layerElement3 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement3);
                    // Cleared so that no earlier preview stays on the layer once the new images
                    // are set.
                    layerElement3.getLayer().previewBitmap = null;
                    EditPosterActivity activity = controller.activity;
                    // The drawable wraps the shape bitmap, not the user image.
                    BitmapDrawable d = new BitmapDrawable(activity.getResources(), decodeFile);
                    activity.runOnUiThread(new DrawableApplyTask(controller, d, 0));
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    String stringExtra3 = intent.getStringExtra("mask_shape");
                    String stringExtra4 = intent.getStringExtra("user_image");
                    Bitmap decodeFile2 = BitmapFactory.decodeFile(stringExtra3);
                    LayerElement layerElement4 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement4);
                    layerElement4.getLayer().originalBitmap = BitmapFactory.decodeFile(stringExtra4);
                    LayerElement layerElement5 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement5);
                    layerElement5.getLayer().thumbBitmap = decodeFile2;
                    LayerElement layerElement6 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement6);
                    layerElement6.getLayer().previewBitmap = null;
                    LayerElement layerElement7 = controller.selectedSticker;
                    Intrinsics.checkNotNull(layerElement7);
                    // Only this branch keeps the source path of the user image; variant 0 leaves
                    // userPath as it was.
                    layerElement7.getLayer().userPath = stringExtra4;
                    EditPosterActivity activity2 = controller.activity;
                    BitmapDrawable d2 = new BitmapDrawable(activity2.getResources(), decodeFile2);
                    activity2.runOnUiThread(new DrawableApplyTask(controller, d2, 1));
                    return;
                }
        }
    }
}
