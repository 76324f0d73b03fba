/*
 * Click handler for the sticker panel, where action selects the behaviour. Action 0 opens the
 * background remover for the selected sticker. It places the source and current result bitmaps in
 * the shared BitmapHolder, then launches BgRemoverActivity with a CallbackDispatcher to receive
 * the outcome. Any other action copies the selected sticker onto the canvas, shifted slightly, and
 * selects the copy.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import app.access.BitmapHolder;
import app.callbacks2.CallbackDispatcher;
import app.crop.LayerElement;

import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.views.CanvasView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final StickerPanelController owner;
    public EditorClickListener(StickerPanelController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        StickerPanelController owner = this.owner;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Action 0 requires a selected sticker; checkNotNull throws if there is none.
                LayerElement element = owner.selectedSticker;
                Intrinsics.checkNotNull(element);

                // The source falls back from originalBitmap to thumbBitmap to bitmap, and is still
                // null if all three are null.
                Bitmap sourceBitmap = element.getLayer().originalBitmap;
                if (sourceBitmap == null) {
                    LayerElement element2 = owner.selectedSticker;
                    Intrinsics.checkNotNull(element2);

                    Bitmap bg = element2.getLayer().thumbBitmap;
                    if (bg == null) {
                        LayerElement element3 = owner.selectedSticker;
                        Intrinsics.checkNotNull(element3);

                        bg = element3.getLayer().bitmap;
                    }
                    sourceBitmap = bg;
                }

                LayerElement element4 = owner.selectedSticker;
                Intrinsics.checkNotNull(element4);

                // With no preview yet, the result starts as the source image.
                Bitmap resultBitmap = element4.getLayer().previewBitmap;
                if (resultBitmap == null) {
                    resultBitmap = sourceBitmap;
                }

                // Both bitmaps are set on the shared holder rather than put in the Intent.
                BitmapHolder holder = BitmapHolder.SingletonHolder.instance;
                holder.sourceBitmap = sourceBitmap;
                holder.resultBitmap = resultBitmap;

                BaseActivity activity = owner.activity;
                Intent intent = new Intent(activity, BgRemoverActivity.class);
                activity.resultLauncher.launch(intent, new CallbackDispatcher(owner, 21));

                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");

                LayerElement element = owner.selectedSticker;
                // With nothing selected, the click does nothing.
                if (element != null) {

                    CanvasView canvasView = owner.canvasView;
                    LayerElement newElement = null;

                    if (canvasView != null) {
                        try {
                            // keeps the checked catch below valid
                            if (false) {
                                throw (CloneNotSupportedException) null;
                            }
                            LayerElement clone = new LayerElement(element);

                            // The undo state is pushed before the sticker list changes.
                            canvasView.pushUndoState();

                            // The matrix is copied, so moving the clone leaves the original in
                            // place; the copy sits 10 px right and 10 px down.
                            Matrix matrix = new Matrix(element.matrix);
                            matrix.postTranslate(10.0f, 10.0f);
                            clone.setMatrix(matrix);

                            canvasView.setHandlingSticker(clone);

                            canvasView.getStickers().add(clone);
                            canvasView.invalidate();

                            newElement = clone;

                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }

                    // newElement is set only when a canvas exists and no exception occurred;
                    // otherwise the selection stays as it was.
                    if (newElement != null) {
                        owner.setSelectedSticker(newElement);
                    }
                }
                return;
            }
        }
    }
}
