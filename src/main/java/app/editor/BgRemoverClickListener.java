/*
 * Handles two buttons for the controller's selected image element, chosen by action code. Code 0
 * stages the element's bitmaps in the shared BitmapHolder singleton and launches
 * BgRemoverActivity; any other code opens the add-link dialog for the same element. The bitmaps
 * travel through the singleton, not the Intent, and the screen's result goes to a MultiCallback
 * built from this controller and code 17.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.access.BitmapHolder;
import app.crop.ImageElement;
import app.dialogs.DialogUtils;
import app.callbacks4.MultiCallback;
import com.norriza.art.activities.BgRemoverActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BgRemoverClickListener implements View.OnClickListener {

    public final int action;
    public final ImagePickerController host;

    public BgRemoverClickListener(ImagePickerController imagePickerController, int i) {
        this.action = i;
        this.host = imagePickerController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ImagePickerController imagePickerController = this.host;
        switch (i) {
            case 0:
                ImageElement imageElement = imagePickerController.project;
                // Case 0 needs a selected element; a null project throws here.
                Intrinsics.checkNotNull(imageElement);
                // The source prefers originalBitmap and falls back to bitmap. For example, with
                // originalBitmap null and bitmap B, the source is B.
                Bitmap bitmap = imageElement.getDesign().originalBitmap;
                if (bitmap == null) {
                    ImageElement imageElement2 = imagePickerController.project;
                    Intrinsics.checkNotNull(imageElement2);
                    bitmap = imageElement2.getDesign().bitmap;
                }
                ImageElement imageElement3 = imagePickerController.project;
                Intrinsics.checkNotNull(imageElement3);
                Bitmap bitmap2 = imageElement3.getDesign().previewBitmap;
                // Without a preview the source image is also the starting result
                Bitmap resultBitmap = bitmap2 == null ? bitmap : bitmap2;
                BitmapHolder bitmapHolder = BitmapHolder.SingletonHolder.instance;
                // Both fields are set before the launch, because the launched screen gets no
                // bitmap in its Intent.
                bitmapHolder.sourceBitmap = bitmap;
                bitmapHolder.resultBitmap = resultBitmap;
                imagePickerController.activity.resultLauncher.launch(new Intent(imagePickerController.activity, BgRemoverActivity.class), new MultiCallback(imagePickerController, 17));
                break;
            default:
                DialogUtils.showAddLinkDialog(imagePickerController.activity, imagePickerController.project);
                break;
        }
    }
}
