/*
 * Runs one of many unrelated short actions, chosen by the int code stored with a target object;
 * each case casts that object to the type it expects and acts on it. Several cases do slower work
 * first, such as decoding, rotating or rendering bitmaps, on whatever thread calls run, and then
 * hand the result to the UI thread with runOnUiThread. Others forward one call, show a dialog or
 * change view visibility. Codes with no case, including 1, fall to the default branch, which
 * passes the object to FirebaseInstallations.b.
 */
package androidx.activity;

import app.callbacks4.CallbackDispatcher3;

import app.listeners.CallbackAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Pair;
import android.widget.ScrollView;

import anim.AnimationHost;

import com.norriza.art.R;
import com.norriza.art.activities.MaskCropActivity;
import com.norriza.art.activities.NotificationActivity;
import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.craftyvideo.activities.CropImageActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;
import com.google.firebase.installations.FirebaseInstallations;


import app.editor.model.Flip;

import app.dialogs.BitmapResizer;
import app.dialogs.DialogUtils;

import app.access.BitmapHolder;
import app.access.BitmapUtils;
import app.access.ImageFiles;

import java.util.ArrayList;
import java.util.List;

import app.screens.LayersFragment;

import app.pdf.data.PdfEntry;

import overlay.LoadingOverlay;

import app.editor.ImagePickerController;

import app.callbacks3.CropPreviewUpdate;

import app.content.loader.RetryScheduler;

import app.callbacks.ShapeCropRunnable;

import app.callbacks2.TaskRunner;

import source.LoadingPeriod;

import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;

import tasks.PendingAction;

import textfield.DropdownDelegate;

import video.export.VideoExporter;

public final class d_2 implements Runnable {
    /**
     * Selects the case in run; it is final and set once, so one instance always performs the same
     * action.
     */
    public final int a;
    /**
     * Target of the action, typed only as Object; run casts it to the class the chosen case
     * expects, so pairing a code with an object of another class throws ClassCastException when
     * run executes.
     */
    public final Object b;

    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Declared before the switch so case 5 can leave it null when there is no intent or
        // decoding fails, and still pass that null on to the UI step.
        Bitmap bitmap = null;
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateMenu();
                return;
            case 2:
                ((PendingAction) this.b).perform();
                return;
            case 3:
                LoadingPeriod loadingPeriod = (LoadingPeriod) this.b;
                // A released period is skipped, so no further loading is requested for it.
                if (!loadingPeriod.released) {
                    loadingPeriod.callback.onContinueLoadingRequested(loadingPeriod);
                }
                return;
            case 4:
                ((AnimationHost) this.b).animator.start();
                return;
            case 5:
                MaskCropActivity maskCropActivity = (MaskCropActivity) this.b;
                Intent intent = maskCropActivity.getIntent();
                if (intent != null) {
                    try {
                        // The isUri extra decides how picture is read: true parses it as a Uri,
                        // false treats it as a file path.
                        maskCropActivity.isSaving = intent.getBooleanExtra("isUri", false);
                        String stringExtra = intent.getStringExtra("picture");
                        if (maskCropActivity.isSaving) {
                            bitmap = BitmapUtils.decodeUriBitmap(maskCropActivity, Uri.parse(stringExtra));
                        } else {
                            bitmap = BitmapFactory.decodeFile(stringExtra);
                        }
                        maskCropActivity.isRotated = false;
                    } catch (Exception e) {
                        // On any failure the activity is finished and isRotated is set, yet the UI
                        // step below still runs, with a null bitmap.
                        maskCropActivity.isRotated = true;
                        maskCropActivity.finish();
                    }
                }
                // Copied into a local that is never reassigned, because the lambda can capture
                // only effectively final variables and bitmap is assigned above.
                Bitmap loadedBitmap = bitmap;
                maskCropActivity.runOnUiThread(() -> {
                    maskCropActivity.dismissDialog();
                    maskCropActivity.cropImageView.setImageBitmap(loadedBitmap);
                });
                return;
            case 6:
                NotificationActivity notificationActivity = (NotificationActivity) this.b;
                DialogUtils.showAlertDialog(notificationActivity, null, "Make sure you are connected to internet!", "Close", null, new CallbackDispatcher3(notificationActivity, 15));
                return;
            case 7:
                ShapeCropActivity shapeCropActivity = (ShapeCropActivity) this.b;
                // The holder's result bitmap is stored in the activity before the UI runnable is
                // posted, so that runnable finds it in the field.
                shapeCropActivity.bitmap = BitmapHolder.SingletonHolder.instance.resultBitmap;
                shapeCropActivity.runOnUiThread(new ShapeCropRunnable(shapeCropActivity, 1));
                return;
            case 8:
                TemplateCategoryActivity templateCategoryActivity = (TemplateCategoryActivity) this.b;
                DialogUtils.showAlertDialog(templateCategoryActivity, null, "Make sure you are connected to internet!", "Close", null, new CallbackAdapter(templateCategoryActivity, 19));
                return;
            case 9:
                ImagePickerController imagePickerController = (ImagePickerController) this.b;
                imagePickerController.activity.refreshImage();
                imagePickerController.activity.dismissDialog();
                return;
            case 10:
                OrderListActivity orderListActivity = (OrderListActivity) this.b;
                orderListActivity.loadOrders();
                return;
            case 11:
                LayersFragment layersFragment = (LayersFragment) this.b;
                ArrayList<Pair<Long, PdfEntry>> layers = layersFragment.layers;
                // Cleared first so a rerun rebuilds the list instead of appending to the old
                // entries.
                layers.clear();
                Thread thread = layersFragment.loaderThread;
                // If the loader thread is already interrupted, the method returns without reading
                // stickers and without posting the UI refresh.
                if (thread == null || !thread.isInterrupted()) {
                    List<CropTransform> stickers = layersFragment.canvasView.getStickers();
                    if (stickers.size() != 0) {
                        // Walks from the last sticker to the first, so with three stickers entries
                        // are built for indices 2, 1, 0 in that order; an interrupt seen inside
                        // the loop returns at once and also skips the UI refresh.
                        for (int size = stickers.size() - 1; size >= 0; size--) {
                            Thread thread2 = layersFragment.loaderThread;
                            if (thread2 != null && thread2.isInterrupted()) {
                                return;
                            }
                            CropTransform cropTransform = stickers.get(size);
                            // Each thumbnail starts as a blank ARGB_8888 bitmap of the sticker's
                            // own width and height.
                            Bitmap createBitmap = Bitmap.createBitmap(cropTransform.getWidth(), cropTransform.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(createBitmap);
                            canvas.save();
                            if (cropTransform instanceof TextLayer) {
                                ((TextLayer) cropTransform).drawEffect(canvas);
                            } else if (cropTransform instanceof LayerElement) {
                                LayerElement layerElement = (LayerElement) cropTransform;
                                canvas.save();
                                Matrix matrix = new Matrix();
                                Flip flip = layerElement.getLayer().flip;
                                boolean horizontal = flip.horizontal;
                                // Mirroring pivots on the element's centre, so a 200 by 100
                                // element flips around (100, 50); both flags together scale by -1
                                // on each axis, which turns the image half a turn.
                                if (horizontal && flip.vertical) {
                                    matrix.preScale(-1.0f, -1.0f, layerElement.getWidth() / 2.0f, layerElement.getHeight() / 2.0f);
                                } else if (horizontal) {
                                    matrix.preScale(-1.0f, 1.0f, layerElement.getWidth() / 2.0f, layerElement.getHeight() / 2.0f);
                                } else if (flip.vertical) {
                                    matrix.preScale(1.0f, -1.0f, layerElement.getWidth() / 2.0f, layerElement.getHeight() / 2.0f);
                                }
                                // setMatrix replaces the canvas matrix rather than adding to it;
                                // the restore below puts the saved matrix back.
                                canvas.setMatrix(matrix);
                                // Bounds match the thumbnail bitmap's size, since both come from
                                // the same element's width and height.
                                layerElement.getDrawable().setBounds(0, 0, layerElement.getWidth(), layerElement.getHeight());
                                layerElement.getDrawable().draw(canvas);
                                canvas.restore();
                            } else if (cropTransform instanceof ImageElement) {
                                ((ImageElement) cropTransform).drawPlain(canvas);
                            }
                            canvas.restore();
                            PdfEntry layerItem = new PdfEntry();
                            // The cached PNG is scaled to half size with rounding, so a 201 by 100
                            // bitmap becomes 101 by 50; the file name carries the sticker index,
                            // as in layer_2.png.
                            layerItem.key = ImageFiles.saveImageToCache(layersFragment.editActivity, "layerThumbDir", "layer_" + size + ".png", BitmapResizer.resize(createBitmap, Math.round(createBitmap.getWidth() * 0.5f), Math.round(createBitmap.getHeight() * 0.5f)), Bitmap.CompressFormat.PNG);
                            layerItem.spec = cropTransform;
                            // Each entry is keyed by its sticker index, which keeps the stack
                            // position even though the list is filled in reverse.
                            layers.add(new Pair<>(Long.valueOf(size), layerItem));
                        }
                    }
                    // Posted after every sticker is processed, and also when there are none, so
                    // the UI refresh sees the finished list.
                    layersFragment.requireActivity().runOnUiThread(new TaskRunner(layersFragment, 10));
                    return;
                }
                return;
            case 12:
                ((RetryScheduler.RetryCallback) this.b).onRetry();
                return;
            case 13:
                CropImageActivity cropImageActivity = (CropImageActivity) this.b;
                // Read before rotating, with 0 as the default when an extra is absent; both values
                // go unchanged to the UI update.
                int intExtra = cropImageActivity.getIntent().getIntExtra("imageWidth", 0);
                int intExtra2 = cropImageActivity.getIntent().getIntExtra("imageHeight", 0);
                try {
                    Bitmap bitmap2 = cropImageActivity.originalBitmap;
                    Matrix matrix2 = new Matrix();
                    // A quarter turn swaps the sides, so a 400 by 300 original becomes 300 by 400,
                    // and the blank preview bitmap is created at that new size.
                    matrix2.postRotate((float) 90.0f);
                    cropImageActivity.originalBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix2, true);
                    cropImageActivity.previewBitmap = Bitmap.createBitmap(cropImageActivity.originalBitmap.getWidth(), cropImageActivity.originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // On failure originalBitmap becomes null, yet the UI update is still posted,
                    // so that step also runs when the bitmap is missing.
                    cropImageActivity.originalBitmap = null;
                }
                cropImageActivity.runOnUiThread(new CropPreviewUpdate(cropImageActivity, intExtra, intExtra2));
                return;
            case 14:
                VideoExporter videoExporter = (VideoExporter) this.b;
                // The exporter is handed to a TaskRunner with code 14, which is then run on the
                // exporter's activity UI thread.
                TaskRunner taskRunner = new TaskRunner(videoExporter, 14);
                videoExporter.activity.runOnUiThread(taskRunner);
                return;
            case 15:
                EditImageActivity editImageActivity = (EditImageActivity) this.b;
                editImageActivity.slideDown(editImageActivity.bottomPanel);
                editImageActivity.slideDown(editImageActivity.toolPanel);
                editImageActivity.slideDown(editImageActivity.optionPanel);
                editImageActivity.slideDown(editImageActivity.colorPanel);
                editImageActivity.slideDown(editImageActivity.sizePanel);
                editImageActivity.slideDown(editImageActivity.effectPanel);
                return;
            case 16:
                PrintPhotoActivity printPhotoActivity = (PrintPhotoActivity) this.b;
                printPhotoActivity.showMessageDialog(printPhotoActivity.getResources().getString(R.string.invalid_size_title), printPhotoActivity.getResources().getString(R.string.invalid_size_msg));
                printPhotoActivity.resetSize();
                return;
            case 17:
                ScrollView scrollView = (ScrollView) this.b;
                // Does no work now; it posts a second runnable for the scroll view, which runs
                // later on the UI thread.
                scrollView.post(new j_2(scrollView, 18));
                return;
            case 18:
                login.DeviceAuthDialog loginHandler = (login.DeviceAuthDialog) this.b;
                loginHandler.poll();
                return;
            case 19:
                LoadingOverlay loadingOverlay = (LoadingOverlay) this.b;
                // Resets showTime and hides both views; 8 is View.GONE, so they also stop taking
                // layout space.
                loadingOverlay.showTime = 0;
                loadingOverlay.progressView.setVisibility(8);
                loadingOverlay.overlayView.setVisibility(8);
                return;
            case 20:
                ((com.firebase.ui.auth.ui.email.c_2) this.b).e.h.setVisibility(0);
                return;
            case 21:
                DropdownDelegate dropdownDelegate = (DropdownDelegate) this.b;
                // The state is passed to updateDropdownState before popupShowing is updated, so
                // during that call the field still holds the previous state.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.updateDropdownState(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            default:
                // Reached by every code without a case, including 1 and any negative value or
                // value above 21, so the object must then be a FirebaseInstallations.
                FirebaseInstallations.b((FirebaseInstallations) this.b);
                return;
        }
    }
}
