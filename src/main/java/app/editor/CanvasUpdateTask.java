/*
 * One Runnable that does one of three canvas steps for a PosterRenderer, chosen by mode. Mode 0
 * posts a ViewLayoutTask onto the main layout. Mode 1 sizes the canvas from the renderer's aspect
 * ratio and the container size, then posts the next ViewLayoutTask onto the canvas view. Any other
 * mode fills the canvas: copied layers go to a DispatchRunnable, otherwise the selected layer's
 * bitmap is loaded, or, for createBlank, a white layer is created in the first sticker slot.
 * createBlank is passed along unchanged through every step.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Size;

import app.binding.CanvasBinding;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.editor.model.PageLayer;
import app.math.MathUtils;

import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CanvasUpdateTask implements Runnable {
    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int mode; // 0, 1, 2
    public final boolean createBlank;
    public final PosterRenderer owner;

    /**
     * The two-argument form always runs the fill step (mode 2).
     */
    public CanvasUpdateTask(PosterRenderer owner, boolean createBlank) {
        this.mode = 2;

        this.createBlank = createBlank;
        this.owner = owner;
    }

    public CanvasUpdateTask(PosterRenderer owner, boolean createBlank, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.createBlank = createBlank;
    }

    @Override
    public final void run() {

        int mode = this.mode;
        boolean createBlank = this.createBlank;
        PosterRenderer owner = this.owner;

        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.view.relMainLay.post(new ViewLayoutTask(0, owner, createBlank));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                CanvasBinding canvasBinding = owner.view;

                int containerWidth = canvasBinding.relMainLay.getWidth();
                int containerHeight = canvasBinding.relMainLay.getHeight();

                // The cast happens before dividing so the ratio is not truncated to an integer.
                float aspectRatio = (float) owner.width / owner.height;

                // The canvas height is designWidth, and the width follows the aspect ratio. For
                // example, 1080x1920 with designWidth 1000 gives a ratio of 0.5625 and a width of
                // roundToInt(562.5) = 563.
                int targetHeight = owner.designWidth;

                int computedWidth = MathKt.roundToInt(aspectRatio * (float) targetHeight);
                owner.scaledWidth = computedWidth;
                owner.scaledHeight = targetHeight;

                CanvasView canvasView = canvasBinding.canvasView;
                // The X and Y scales are computed separately, so the canvas fills the container
                // even when the aspects differ. For example, a 540x960 container over a 563x1000
                // canvas gives about 0.959 and 0.96.
                canvasView.scaleX = (float) containerWidth / computedWidth;
                canvasView.scaleY = (float) containerHeight / (float) targetHeight;

                canvasView.setCanvasSize(new Size(computedWidth, targetHeight));

                // Posting to the canvas view lets the next step run after the new size has been
                // applied.
                canvasBinding.canvasView.post(new ViewLayoutTask(owner, createBlank));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (!createBlank && !owner.layers.isEmpty()) {
                    // A duplicated page (androidx.activity.j_2 13): its copied layers go on the
                    // canvas as a template page's elements do.
                    owner.activity.runOnUiThread(new dispatch.DispatchRunnable(7, owner, null));
                    break;
                }
                // With no copied layers and createBlank false, selectedLayer must be set;
                // otherwise checkNotNull throws.
                if (!createBlank) {
                    PageLayer selectedLayer = owner.selectedLayer;
                    Intrinsics.checkNotNull(selectedLayer);
                    // The second argument is true only for layers that did not come from a draft.
                    owner.loadLayerBitmap(selectedLayer, !selectedLayer.fromDraft, true);
                } else {
                    EditPosterActivity activity = owner.activity;
                    try {
                        // The blank layer spans the scaled canvas, so scaledWidth and scaledHeight
                        // must already be set by mode 1. A zero size makes createBitmap throw, and
                        // that lands in the catch below.
                        PageLayer layer = new PageLayer();
                        layer.left = 0.0f;
                        layer.top = 0.0f;
                        layer.width = owner.scaledWidth;
                        layer.height = owner.scaledHeight;
                        layer.opacity = 100;

                        Bitmap blankBitmap = Bitmap.createBitmap((int) layer.width, (int) layer.height, Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(blankBitmap, "createBitmap(...)");
                        // The value -1 is the color int 0xFFFFFFFF, opaque white.
                        blankBitmap.eraseColor(-1);

                        layer.type = 2;

                        Resources resources = activity.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, blankBitmap);

                        int opacity = layer.opacity;

                        drawable.setAlpha(MathUtils.toAlpha(opacity));
                        layer.bitmap = blankBitmap;

                        ImageElement sticker = new ImageElement(layer, drawable);

                        Matrix matrix = sticker.matrix;
                        matrix.postRotate(0.0f);
                        matrix.postTranslate(0.0f, 0.0f);
                        matrix.postScale(1.0f, 1.0f, 1.0f, 1.0f);
                        sticker.setFixedAspectEnabled(true);

                        CanvasBinding binding = owner.view;
                        CanvasView canvasView = binding.canvasView;
                        canvasView.getClass();

                        matrix.postRotate(0.0f);
                        matrix.postTranslate(0.0f, 0.0f);
                        matrix.postScale(1.0f, 1.0f, 1.0f, 1.0f);

                        // the blank layer always takes the first slot
                        ArrayList<CropTransform> stickers2 = canvasView.getStickers();
                        // The first slot is replaced rather than inserted, so repeated runs do not
                        // grow the list, and any sticker already at index 0 is dropped.
                        if (stickers2.size() == 0) {
                            stickers2.add(sticker);
                        } else {
                            stickers2.set(0, sticker);
                        }

                        // ActionRunnable is posted only after the blank sticker is in the list.
                        activity.runOnUiThread(new ActionRunnable(owner, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while building the blank layer hands control to
                        // ErrorFinishTask on the UI thread.
                        Runnable errorTask = new ErrorFinishTask(owner, 0);
                        activity.runOnUiThread(errorTask);
                    }
                }
                break;
            }
        }
    }
}
